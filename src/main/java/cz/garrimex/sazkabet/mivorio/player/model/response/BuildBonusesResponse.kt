/*
 * Holds one bonus entry read from JSON: a required multiplier type and an optional decimal value.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import betting.MultiplierType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class BuildBonusesResponse(
    @Json(name = "type") val type: MultiplierType,
    @Json(name = "value") val value: BigDecimal?,
)
