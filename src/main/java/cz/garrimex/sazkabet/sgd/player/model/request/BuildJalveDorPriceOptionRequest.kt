/*
 * Holds a price fraction as numerator over denominator, with priceTypeRef and winPlaceRef falling
 * back to "LP" and "WIN" when omitted.
 */
package cz.garrimex.sazkabet.sgd.player.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuildJalveDorPriceOptionRequest(
    @Json(name = "denominator")
    val denominator: Int,
    @Json(name = "numerator")
    val numerator: Int,
    @Json(name = "priceTypeRef")
    val priceTypeRef: String = "LP",
    @Json(name = "winPlaceRef")
    val winPlaceRef: String = "WIN"
)
