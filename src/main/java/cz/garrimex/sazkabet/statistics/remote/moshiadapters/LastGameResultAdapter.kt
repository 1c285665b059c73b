/*
 * Converts the short codes for past game results to OutcomeResult and back, with V+ and P+ mapped
 * to the _OT constants.
 */
package cz.garrimex.sazkabet.statistics.remote.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import velderio.codes.OutcomeResult

object LastGameResultAdapter {

    private val resultsByCode = mapOf(
        "V" to OutcomeResult.WIN,
        "P" to OutcomeResult.LOSS,
        "R" to OutcomeResult.TIE,
        "V+" to OutcomeResult.WIN_OT,
        "P+" to OutcomeResult.LOSS_OT,
        "?" to OutcomeResult.UNKNOWN,
    )

    /**
     * Codes not in the table decode as UNKNOWN; because ? maps to UNKNOWN, encoding it writes ?
     * instead of throwing.
     */
    @FromJson fun fromJson(value: String) = resultsByCode.getOrDefault(value, OutcomeResult.UNKNOWN)
    @ToJson fun toJson(value: OutcomeResult) = resultsByCode.entries.first { it.value == value }.key
}
