/*
 * Holds a bet bonus as a percentage and a monetary amount. Both values are required when read from
 * JSON.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class PlayerBetBonus(
    @Json(name = "percentage")
    val percent: BigDecimal,
    @Json(name = "monetaryValue")
    val monetaryValue: BigDecimal
)
