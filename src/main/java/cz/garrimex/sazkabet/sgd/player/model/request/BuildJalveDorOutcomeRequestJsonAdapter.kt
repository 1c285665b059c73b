/*
 * Reads and writes BuildJalveDorOutcomeRequest as a JSON object with the single key outcomeRef,
 * using Moshi's adapter for the primitive long type. The value is required, so missing or null
 * input fails, and any other keys are skipped.
 */
package cz.garrimex.sazkabet.sgd.player.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BuildJalveDorOutcomeRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BuildJalveDorOutcomeRequest>() {
    private val jsonOptions: JsonReader.Options = JsonReader.Options.of("outcomeRef")
    /**
     * Looked up with the primitive long class, which matches the non-null Long property.
     */
    private val outcomeRefAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "outcomeRef")

    override fun fromJson(reader: JsonReader): BuildJalveDorOutcomeRequest {
        var outcomeRef: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for outcomeRef and -1 for any other key; a null value fails at
            // once with unexpectedNull.
            when (reader.selectName(this.jsonOptions)) {
                0 -> outcomeRef = this.outcomeRefAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("outcomeRef", "outcomeRef",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Input {} reaches here with outcomeRef still null and fails with missingProperty, while
        // {"outcomeRef": 7} yields outcomeRef 7.
        return BuildJalveDorOutcomeRequest(
            outcomeRef = outcomeRef ?: throw Util.missingProperty("outcomeRef",
                "outcomeRef", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BuildJalveDorOutcomeRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("outcomeRef")
        // The key is always written, since the property cannot be null.
        this.outcomeRefAdapter.toJson(writer, value.outcomeRef)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(48) {
            append("GeneratedJsonAdapter(")
            append("BuildJalveDorOutcomeRequest")
            append(')')
        }
    }
}
