/*
 * Reads and writes SystemBet as a JSON object whose four keys are decoded by per-field adapters
 * that the constructor builds once from the Moshi instance. fromJson takes keys in any order and
 * skips unknown ones. It requires betTypeRef, lines and potentialPayout to be present and
 * non-null. potentialPriceBreakdown may be absent or null. toJson writes all four keys in
 * declaration order.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import betting.CombiBetTypeRef
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [SystemBet] with CombiBetTypeRef-based betTypeRef.
 */
class SystemBetJsonAdapter(moshi: Moshi) : JsonAdapter<SystemBet>() {
    /**
     * The index order here must match the when branches in fromJson, from 0 for betTypeRef to 3
     * for potentialPriceBreakdown.
     */
    private val options = JsonReader.Options.of("betTypeRef", "lines", "potentialPayout", "potentialPriceBreakdown")
    private val betTypeRefAdapter = moshi.adapter<CombiBetTypeRef>(CombiBetTypeRef::class.java, emptySet(), "betTypeRef")
    private val linesAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "lines")
    /**
     * newParameterizedType builds the generic List<PotentialPayout> type, so Moshi supplies a list
     * adapter that decodes each element with the PotentialPayout adapter.
     */
    private val potentialPayoutAdapter = moshi.adapter<List<PotentialPayout>>(
        Types.newParameterizedType(List::class.java, PotentialPayout::class.java),
        emptySet(),
        "potentialPayout"
    )
    private val potentialPriceBreakdownAdapter = moshi.adapter<List<PotentialPriceBreakdown>?>(
        Types.newParameterizedType(List::class.java, PotentialPriceBreakdown::class.java),
        emptySet(),
        "potentialPriceBreakdown"
    )

    override fun fromJson(reader: JsonReader): SystemBet {
        var betTypeRef: CombiBetTypeRef? = null
        var lines: Int? = null
        var potentialPayout: List<PotentialPayout>? = null
        var potentialPriceBreakdown: List<PotentialPriceBreakdown>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> betTypeRef = betTypeRefAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("betTypeRef", "betTypeRef", reader)
                1 -> lines = linesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lines", "lines", reader)
                2 -> potentialPayout = potentialPayoutAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("potentialPayout", "potentialPayout", reader)
                // There is no null check here, so a JSON null or an absent key both leave the
                // breakdown null.
                3 -> potentialPriceBreakdown = potentialPriceBreakdownAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped name and value together so the loop stays aligned
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Arguments are evaluated left to right, so the first absent required key is the one
        // reported. For example, {"lines":3} fails on betTypeRef before potentialPayout is
        // checked.
        return SystemBet(
            betTypeRef ?: throw Util.missingProperty("betTypeRef", "betTypeRef", reader),
            lines ?: throw Util.missingProperty("lines", "lines", reader),
            potentialPayout ?: throw Util.missingProperty("potentialPayout", "potentialPayout", reader),
            potentialPriceBreakdown
        )
    }

    override fun toJson(writer: JsonWriter, value: SystemBet?) {
        // Null is rejected instead of being written as JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("betTypeRef")
        betTypeRefAdapter.toJson(writer, value.betTypeRef)
        writer.name("lines")
        linesAdapter.toJson(writer, value.lines)
        writer.name("potentialPayout")
        potentialPayoutAdapter.toJson(writer, value.potentialPayout)
        writer.name("potentialPriceBreakdown")
        potentialPriceBreakdownAdapter.toJson(writer, value.potentialPriceBreakdown)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SystemBet)"
}
