/*
 * Holds one price decoded from JSON: American and decimal values as strings, a fraction as a
 * BigInteger numerator and denominator, a price type reference and optional handicap values.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.math.BigInteger

/**
 * Only the three handicap properties are nullable; the other five are required.
 */
@JsonClass(generateAdapter = true)
data class BuildJalveDorPriceResponse(
    @Json(name = "american") val american: String,
    @Json(name = "decimal") val decimal: String,
    @Json(name = "denominator") val denominator: BigInteger,
    @Json(name = "handicapHigh") val handicapHigh: String?,
    @Json(name = "handicapLow") val handicapLow: String?,
    @Json(name = "handicapSortRef") val handicapSortRef: String?,
    @Json(name = "numerator") val numerator: BigInteger,
    @Json(name = "priceTypeRef") val priceTypeRef: String
)
