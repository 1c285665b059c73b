/*
 * Reads and writes BuildJalveDorOutcomeRefsResponse as a JSON object whose only recognized key is
 * outcomeRef. fromJson skips any other key and keeps the last outcomeRef seen. It fails if that
 * value is null or the key is absent. toJson writes the single key back.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BuildJalveDorOutcomeRefsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BuildJalveDorOutcomeRefsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("outcomeRef")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "outcomeRef")

    override fun fromJson(reader: JsonReader): BuildJalveDorOutcomeRefsResponse {
        var _outcomeRef: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 ->  {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> _outcomeRef = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("outcomeRef", "outcomeRef", reader)
            }
        }
        reader.endObject()
        // For example, {} or {"other":1} reaches here with _outcomeRef still null and throws
        // missingProperty.
        return BuildJalveDorOutcomeRefsResponse(
            _outcomeRef ?: throw Util.missingProperty("outcomeRef", "outcomeRef", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BuildJalveDorOutcomeRefsResponse?) {
        // The parameter is nullable because of the JsonAdapter signature, but null is refused
        // here; wrapping with nullSafe() makes a null be written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("outcomeRef")
        stringAdapter.toJson(writer, value_.outcomeRef)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(53)
        sb.append("GeneratedJsonAdapter(")
        sb.append("BuildJalveDorOutcomeRefsResponse")
        sb.append(')')
        return sb.toString()
    }
}
