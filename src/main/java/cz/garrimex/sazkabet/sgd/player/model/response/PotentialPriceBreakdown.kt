/*
 * Describes a min and max decimal pair for a given count of losing legs; all three fields are
 * required in JSON.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class PotentialPriceBreakdown(
    /**
     * Amount of legs that lose
     */
    @Json(name = "numLegsLose")
    val numLegsLose: Int,
    @Json(name = "min")
    val min: BigDecimal,
    @Json(name = "max")
    val max: BigDecimal,
)
