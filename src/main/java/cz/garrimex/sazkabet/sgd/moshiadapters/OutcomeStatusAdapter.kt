/*
 * Translates the settlement strings "WIN", "LOSE", "VOID" and "CANCELLED" into OutcomeResult
 * constants and back.
 */
package cz.garrimex.sazkabet.sgd.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import betting.BetResult as OutcomeResult

internal object OutcomeStatusAdapter {

    private val statusByCode = mapOf(
        "WIN" to OutcomeResult.WIN,
        "LOSE" to OutcomeResult.LOSE,
        "VOID" to OutcomeResult.VOID,
        "CANCELLED" to OutcomeResult.CANCELLED
    )

    /**
     * Any other string decodes to UNKNOWN, and encoding UNKNOWN makes first throw
     * NoSuchElementException because it has no table entry.
     */
    @FromJson
    fun fromJson(value: String): OutcomeResult = statusByCode.getOrDefault(value, OutcomeResult.UNKNOWN)

    @ToJson
    fun toJson(value: OutcomeResult): String = statusByCode.entries.first { it.value == value }.key
}
