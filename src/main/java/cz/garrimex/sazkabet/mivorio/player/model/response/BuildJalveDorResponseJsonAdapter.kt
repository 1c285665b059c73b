/*
 * Converts BuildJalveDorResponse to and from a JSON object whose only recognised key is data. The
 * nested object is handed to the adapter Moshi supplies for BuildJalveDorResponseData.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BuildJalveDorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BuildJalveDorResponse>() {
    override fun toString(): String = "GeneratedJsonAdapter(BuildJalveDorResponse)"
    private val options: JsonReader.Options = JsonReader.Options.of("data")
    private val dataAdapter = moshi.adapter<BuildJalveDorResponseData>(BuildJalveDorResponseData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): BuildJalveDorResponse {
        reader.beginObject()
        var data: BuildJalveDorResponseData? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null data value fails here, while an absent one fails after the loop with
                    // missingProperty. Both errors name the property data_ and the JSON key data.
                    data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                }
                -1 -> {
                    // Any other key is skipped along with its value, so extra fields in the
                    // response are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return BuildJalveDorResponse(
            data = data ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: BuildJalveDorResponse?) {
        // Only non-null responses can be written; null input throws before any output is produced.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
