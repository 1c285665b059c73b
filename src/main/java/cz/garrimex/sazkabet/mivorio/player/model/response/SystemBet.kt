/*
 * Holds a system bet's bet type, line count, potential payouts and an optional price breakdown,
 * each bound to the same-named JSON key.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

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
