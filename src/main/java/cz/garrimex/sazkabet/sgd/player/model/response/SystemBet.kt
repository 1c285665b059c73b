/*
 * Holds a system bet's type reference, lines number, payout list and an optional price breakdown
 * list; SystemBetJsonAdapter reads and writes it.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import betting.CombiBetTypeRef
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SystemBet(
    @Json(name = "betTypeRef") val betTypeRef: CombiBetTypeRef,
    @Json(name = "lines") val lines: Int,
    @Json(name = "potentialPayout") val potentialPayout: List<PotentialPayout>,
    @Json(name = "potentialPriceBreakdown") val potentialPriceBreakdown: List<PotentialPriceBreakdown>?
)
