/*
 * Converts PlaceBetResponseBet to and from JSON with one nullable String sub-adapter. Because the
 * id may be missing or null, fromJson never throws for either case, and an empty object {} reads
 * as id = null.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import kotlin.jvm.Throws

class PlaceBetResponseBetJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlaceBetResponseBet>() {
    private val optionsSelector: JsonReader.Options = JsonReader.Options.of("id")

    private val idAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PlaceBetResponseBet {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(optionsSelector)) {
                // Unlike the required fields in the other adapters, there is no null check here; a
                // repeated id key keeps the last value, including null.
                0 ->
                    id = idAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PlaceBetResponseBet(
            id = id,
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value_: PlaceBetResponseBet?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // A null id still passes through name and the adapter; whether it appears in the output
        // depends on the writer's serializeNulls setting.
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    /**
     * 41 = 21 prefix characters + 19 for the class name + 1 closing parenthesis.
     */
    override fun toString(): String =
        buildString(41) {
            append("GeneratedJsonAdapter(").append("PlaceBetResponseBet").append(')')
        }
}
