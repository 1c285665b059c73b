/*
 * Converts ConfigResponse to and from JSON by hand with Moshi's streaming reader and writer.
 * Reading matches each key against a prebuilt options table and hands the one known value to a
 * nullable Boolean adapter. Writing always writes the showFeedback name before handing the value
 * to that same adapter.
 */
package cz.garrimex.sazkabet.bradelix.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConfigResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("showFeedback")

    private val showFeedbackAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, setOf<Annotation>(), "showFeedback")

    override fun toString(): String = "GeneratedJsonAdapter(BradeLixResponse)"

    override fun fromJson(reader: JsonReader): ConfigResponse {
        var showFeedback: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> showFeedback = showFeedbackAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConfigResponse(
            showFeedback = showFeedback
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConfigResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("showFeedback")
        showFeedbackAdapter.toJson(writer, value_.showFeedback)
        writer.endObject()
    }
}
