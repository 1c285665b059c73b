/*
 * Holds a bet bonus as a required percentage and monetary value. The JSON key "percentage" maps to
 * percent.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class PlayerBetBonus(
    @Json(name = "percentage") val percent: BigDecimal,
    @Json(name = "monetaryValue") val monetaryValue: BigDecimal
)
