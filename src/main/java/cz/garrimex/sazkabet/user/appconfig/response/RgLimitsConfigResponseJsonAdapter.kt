/*
 * Reads and writes RgLimitsConfigResponse as a JSON object with the single key "newSolution".
 * fromJson steps through the object's names, decodes the matching value with a Boolean adapter
 * obtained from the given Moshi, and discards unrecognised keys with their values. The response is
 * created only after endObject. toJson writes the one key out again.
 */
package cz.garrimex.sazkabet.user.appconfig.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RgLimitsConfigResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RgLimitsConfigResponse>() {
    /**
     * With one option, selectName returns 0 for "newSolution" and -1 otherwise, the two branches
     * handled below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("newSolution")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "newSolution")

    override fun toString(): String = "GeneratedJsonAdapter(RgLimitsConfigResponse)"

    override fun fromJson(reader: JsonReader): RgLimitsConfigResponse {
        var newSolution: Boolean? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null value aborts parsing, and a duplicated key overwrites the earlier
                    // value.
                    newSolution = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "newSolution",
                        "newSolution",
                        reader
                    )
                }

                -1 -> {
                    // Both the name and its value must be skipped to keep the reader positioned at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return RgLimitsConfigResponse(
            newSolution = newSolution ?: throw Util.missingProperty("newSolution", "newSolution", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RgLimitsConfigResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("newSolution")
        booleanAdapter.toJson(writer, value.newSolution)
        writer.endObject()
    }
}
