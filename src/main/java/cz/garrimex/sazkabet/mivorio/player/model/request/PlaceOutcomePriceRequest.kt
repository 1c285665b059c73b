/*
 * Carries a price as numerator, denominator and price type reference, all three required under
 * keys of the same names.
 */
package cz.garrimex.sazkabet.mivorio.player.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaceOutcomePriceRequest(
    @Json(name = "denominator") val denominator: Int,
    @Json(name = "numerator") val numerator: Int,
    @Json(name = "priceTypeRef") val priceTypeRef: String
)
