/*
 * Holds one price decoded from JSON; Moshi generates its adapter, and only the two handicap
 * strings may be null or absent.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class PlayerBetPriceResponse(
    @Json(name = "american") val american: String,
    @Json(name = "decimal") val decimal: BigDecimal,
    @Json(name = "handicapLow") val handicapLow: String?,
    @Json(name = "handicapHigh") val handicapHigh: String?,
    @Json(name = "numerator") val numerator: Int,
    @Json(name = "denominator") val denominator: Int
)
