/*
 * Reads and writes TeamResponse as a JSON object by hand. Reading collects id, name and side in
 * locals as keys arrive in any order and skips unknown keys. Only after the object ends does it
 * check that name and side were present. Writing always emits id, name and side in that order.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TeamResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TeamResponse>() {
    /**
     * selectName returns the position in this list, so the order id, name, side must match the
     * branches 0, 1 and 2 below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "side")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val sideAdapter: JsonAdapter<TeamResponse.Side> =
        moshi.adapter(TeamResponse.Side::class.java, emptySet(), "side")

    override fun fromJson(reader: JsonReader): TeamResponse {
        var id: String? = null
        var name: String? = null
        var side: TeamResponse.Side? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                // An explicit null for name or side throws at once, while a null id is kept; a
                // repeated key simply overwrites the earlier value.
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader
                )
                2 -> side = sideAdapter.fromJson(reader) ?: throw Util.unexpectedNull("side", "side", reader)
                -1 -> {
                    // Unknown keys, such as extra in {"name":"A","side":"HOME","extra":1}, are
                    // skipped with their values, and id stays null.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TeamResponse(
            id = id,
            name = name ?: throw Util.missingProperty("name", "name", reader),
            side = side ?: throw Util.missingProperty("side", "side", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: TeamResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("side")
        sideAdapter.toJson(writer, value.side)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TeamResponse").append(')')
    }
}
