/*
 * Holds one price as a decimal value and as numerator and denominator, plus a display order and
 * optional low and high handicap bounds kept as strings.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class PriceResponse(
    @Json(name = "decimal")
    var decimal: BigDecimal,
    @Json(name = "numerator")
    var numerator: Int,
    @Json(name = "denominator")
    var denominator: Int,
    @Json(name = "displayOrder")
    val displayOrder: Int,
    @Json(name = "handicapLow")
    val handicapLow: String?,
    @Json(name = "handicapHigh")
    val handicapHigh: String?
)
