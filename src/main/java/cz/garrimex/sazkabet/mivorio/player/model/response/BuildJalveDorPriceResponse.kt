/*
 * Holds one price read from JSON as text forms plus a numerator and a denominator; Moshi generates
 * its adapter from the annotations.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigInteger

/**
 * Only the three handicap fields may be null or absent.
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
