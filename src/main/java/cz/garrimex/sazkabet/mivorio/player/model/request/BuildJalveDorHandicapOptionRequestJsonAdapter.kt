/*
 * Reads and writes BuildJalveDorHandicapOptionRequest as a JSON object with a single outcomeRef
 * number, using Moshi's primitive Long adapter for the value. fromJson walks the object's names,
 * keeps outcomeRef and skips every other name, then builds the request. toJson writes the one
 * field back out.
 */
package cz.garrimex.sazkabet.mivorio.player.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BuildJalveDorHandicapOptionRequestJsonAdapter(moshi: Moshi) : JsonAdapter<BuildJalveDorHandicapOptionRequest>() {
    /**
     * In selectName, index 0 matches "outcomeRef" and unknown names return -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("outcomeRef")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(),
            "outcomeRef")
    
    override fun toString(): String = StringBuilder(55).append("GeneratedJsonAdapter(").append("BuildJalveDorHandicapOptionRequest").append(')').toString()
    
    override fun fromJson(reader: JsonReader): BuildJalveDorHandicapOptionRequest {
        var outcomeRef: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once, and a repeated name keeps the last value
                // read.
                0 -> outcomeRef = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("outcomeRef", "outcomeRef", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing outcomeRef throws instead of taking a default.
        return BuildJalveDorHandicapOptionRequest(
                outcomeRef = outcomeRef ?: throw Util.missingProperty("outcomeRef", "outcomeRef", reader)
                )
    }
    
    override fun toJson(writer: JsonWriter, value_: BuildJalveDorHandicapOptionRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("outcomeRef")
        longAdapter.toJson(writer, value_.outcomeRef)
        writer.endObject()
    }
}
