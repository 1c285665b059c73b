/*
 * Reads and writes MyAccountButtonConfigResponse as a JSON object with the single key "display".
 * fromJson walks the object's names, hands each matching value to a Boolean adapter taken from the
 * supplied Moshi, and skips every other key. It builds the response only after endObject. toJson
 * writes the same key back.
 */
package cz.garrimex.sazkabet.user.appconfig.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MyAccountButtonConfigResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MyAccountButtonConfigResponse>() {
    /**
     * selectName gives 0 for "display" and -1 for any other name, so the when below covers every
     * case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("display")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "display")

    override fun toString(): String = "GeneratedJsonAdapter(MyAccountButtonConfigResponse)"

    override fun fromJson(reader: JsonReader): MyAccountButtonConfigResponse {
        var display: Boolean? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws rather than being stored, and if the key repeats, the
                    // last value wins.
                    display = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "display",
                        "display",
                        reader
                    )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return MyAccountButtonConfigResponse(
            display = display ?: throw Util.missingProperty("display", "display", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MyAccountButtonConfigResponse?) {
        // A null value throws here, which is why callers needing nulls must wrap the adapter with
        // nullSafe.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("display")
        booleanAdapter.toJson(writer, value.display)
        writer.endObject()
    }
}
