/*
 * Pairs a numLegsLose count with min and max decimals; all three properties are non-nullable.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class PotentialPriceBreakdown(
    @Json(name = "numLegsLose")
    val numLegsLose: Int,
    @Json(name = "min")
    val min: BigDecimal,
    @Json(name = "max")
    val max: BigDecimal
)
