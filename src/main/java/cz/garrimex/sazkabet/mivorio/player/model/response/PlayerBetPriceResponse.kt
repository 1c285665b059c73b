/*
 * Holds one price read from a response: a required decimal value, optional low and high handicap
 * strings, and a required whole-number numerator and denominator.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class PlayerBetPriceResponse(
    @Json(name = "decimal") val decimal: BigDecimal,
    @Json(name = "handicapLow") val handicapLow: String?,
    @Json(name = "handicapHigh") val handicapHigh: String?,
    @Json(name = "numerator") val numerator: Int,
    @Json(name = "denominator") val denominator: Int,
)
