/*
 * Converts a PlaceBetLegOutcomeRequest to and from a one-member JSON object, reading and writing
 * "outcomeRef" through Moshi's primitive int adapter. While reading, unknown members are skipped
 * and a repeated "outcomeRef" keeps its last value. A missing one is reported only after the whole
 * object has been consumed.
 */
package cz.garrimex.sazkabet.sgd.player.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlaceBetLegOutcomeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PlaceBetLegOutcomeRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("outcomeRef")

    private val outcomeRefAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "outcomeRef")

    override fun fromJson(reader: JsonReader): PlaceBetLegOutcomeRequest {
        var outcomeRef: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The elvis throw turns a null result into an unexpected-null error naming
                // outcomeRef, which is separate from the missing-property error raised after
                // endObject.
                0 -> outcomeRef = outcomeRefAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("outcomeRef", "outcomeRef", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
                else -> Unit
            }
        }
        reader.endObject()
        return PlaceBetLegOutcomeRequest(
            outcomeRef = outcomeRef ?: throw Util.missingProperty("outcomeRef", "outcomeRef", reader),
        )
    }

    override fun toJson(writer: JsonWriter, request: PlaceBetLegOutcomeRequest?) {
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("outcomeRef")
        outcomeRefAdapter.toJson(writer, request.outcomeRef)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PlaceBetLegOutcomeRequest)"
}
