/*
 * Moshi-mapped price of a PlaceOutcomeRequest: an Int numerator and denominator plus a price type
 * reference.
 */
package cz.garrimex.sazkabet.sgd.player.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaceOutcomePriceRequest(
    @Json(name = "denominator") val denominator: Int,
    @Json(name = "numerator") val numerator: Int,
    @Json(name = "priceTypeRef") val priceTypeRef: String
)
