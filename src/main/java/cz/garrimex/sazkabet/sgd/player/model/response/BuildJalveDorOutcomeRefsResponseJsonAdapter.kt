/*
 * Maps BuildJalveDorOutcomeRefsResponse to and from a JSON object holding a single outcomeRef
 * string, using one String adapter fetched from Moshi at construction. Reading skips any other
 * key, lets a repeated outcomeRef overwrite the earlier one, and throws if outcomeRef is null or
 * missing. Writing rejects a null response.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.internal.Util

class BuildJalveDorOutcomeRefsResponseJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<BuildJalveDorOutcomeRefsResponse>() {
    private val options = com.squareup.moshi.JsonReader.Options.of("outcomeRef")
    
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "outcomeRef")

    override fun fromJson(reader: com.squareup.moshi.JsonReader): BuildJalveDorOutcomeRefsResponse {
        var outcomeRef: String? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here at once, while an absent key fails only after
                // endObject below.
                0 -> outcomeRef = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("outcomeRef", "outcomeRef", reader)
                -1 -> {
                    // Consumes the unmatched name left by selectName, then its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        return BuildJalveDorOutcomeRefsResponse(
            outcomeRef = outcomeRef ?: throw Util.missingProperty("outcomeRef", "outcomeRef", reader)
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: BuildJalveDorOutcomeRefsResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("outcomeRef")
        stringAdapter.toJson(writer, value.outcomeRef)
        writer.endObject()
    }
    
    override fun toString(): String = "GeneratedJsonAdapter(BuildJalveDorOutcomeRefsResponse)"
}
