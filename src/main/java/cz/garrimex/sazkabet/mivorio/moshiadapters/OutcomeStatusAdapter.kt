/*
 * Moshi adapter that reads the outcome strings "WIN", "LOSE", "VOID" and "CANCELLED" into
 * BetResult and writes them back from the same table.
 */
package cz.garrimex.sazkabet.mivorio.moshiadapters

import betting.BetResult
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object OutcomeStatusAdapter {
    private val statusesByName: Map<String, BetResult> =
        mapOf(
            "WIN" to BetResult.WIN,
            "LOSE" to BetResult.LOSE,
            "VOID" to BetResult.VOID,
            "CANCELLED" to BetResult.CANCELLED,
        )

    /**
     * Matching is case-sensitive, so "win" and any unlisted string yield BetResult.UNKNOWN.
     */
    @FromJson
    fun fromJson(value: String): BetResult = statusesByName.getOrDefault(value, BetResult.UNKNOWN)

    @ToJson
    fun toJson(value: BetResult): String = statusesByName.entries.first { it.value == value }.key
}
