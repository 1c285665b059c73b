/*
 * Moshi JSON adapter that reads and writes UpdateByPlatformResponse. It hands the nested "android"
 * object to an UpdateResponse adapter obtained from the supplied Moshi instance.
 */
package cz.garrimex.sazkabet.update.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateByPlatformResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateByPlatformResponse>() {
    override fun fromJson(reader: JsonReader): UpdateByPlatformResponse {
        var updateResponse: UpdateResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any key not listed there.
            when (reader.selectName(options)) {
                // An explicit JSON null under "android" throws at once; if the key repeats, the
                // last value wins.
                0 -> updateResponse = updateResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateResponse", "android", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "android" never appeared the field is still null, so missingProperty throws instead
        // of returning a partial object.
        return UpdateByPlatformResponse(
            updateResponse = updateResponse ?: throw Util.missingProperty("updateResponse", "android", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateByPlatformResponse?) {
        if (value == null) {
            // Null is rejected here; wrapping the adapter with nullSafe() makes it write a JSON
            // null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("android")
        updateResponseAdapter.toJson(writer, value.updateResponse)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(46) {
            append("GeneratedJsonAdapter(")
            append("UpdateByPlatformResponse")
            append(')')
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("android")

    private val updateResponseAdapter: JsonAdapter<UpdateResponse> = moshi.adapter(UpdateResponse::class.java, emptySet(), "updateResponse")
}
