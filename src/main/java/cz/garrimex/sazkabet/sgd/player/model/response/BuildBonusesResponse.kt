/*
 * Holds one bonus entry from JSON: a required multiplier type under "type" and an optional decimal
 * "value".
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import betting.MultiplierType as BonusType
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class BuildBonusesResponse(
    @Json(name = "type") val type: BonusType,
    @Json(name = "value") val value: BigDecimal?
)
