/*
 * Holds one price in both decimal and numerator/denominator form, plus a required price type and
 * two optional handicap strings, each mapped by its @Json name.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class BuildJalveDorOutcomePriceResponse(
	@Json(name = "decimal") val decimal: BigDecimal,
	@Json(name = "denominator") val denominator: Int,
	@Json(name = "numerator") val numerator: Int,
	@Json(name = "priceTypeRef") val priceTypeRef: String,
	@Json(name = "handicapLow") val handicapLow: String?,
	@Json(name = "handicapHigh") val handicapHigh: String?
)
