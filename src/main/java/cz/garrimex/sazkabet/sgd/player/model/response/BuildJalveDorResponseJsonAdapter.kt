/*
 * Converts the top-level BuildJalveDorResponse to and from JSON. It handles only the "data" key
 * and hands that object to the adapter Moshi supplies for BuildJalveDorResponseData. Any other
 * top-level key is skipped, a null or missing data throws, and toJson writes data inside a one-key
 * object.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BuildJalveDorResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BuildJalveDorResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<BuildJalveDorResponseData> = moshi.adapter(BuildJalveDorResponseData::class.java, emptySet(), "data")

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("BuildJalveDorResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): BuildJalveDorResponse {
        var data: BuildJalveDorResponseData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data = dataAdapter.fromJson(reader) ?: throw
                        // Errors report the property as data_ and the JSON key as data.
                        Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after the closing brace, so an object without a data key, such as {},
        // throws missingProperty here.
        return BuildJalveDorResponse(
                data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BuildJalveDorResponse?) {
        if (value == null) {
            // A null response is refused rather than written as a JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
