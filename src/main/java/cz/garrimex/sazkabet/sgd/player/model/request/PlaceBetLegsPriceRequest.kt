/*
 * Moshi request model for one bet leg's price, held as an exact numerator/denominator fraction
 * with price-type and win/place references.
 */
package cz.garrimex.sazkabet.sgd.player.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigInteger

/**
 * All four fields are non-null without defaults, so the generated adapter throws when parsing JSON
 * that omits any of them.
 */
@JsonClass(generateAdapter = true)
data class PlaceBetLegsPriceRequest(
    @Json(name = "denominator") val denominator: BigInteger,
    @Json(name = "numerator") val numerator: BigInteger,
    @Json(name = "priceTypeRef") val priceTypeRef: String,
    @Json(name = "winPlaceRef") val winPlaceRef: String
)
