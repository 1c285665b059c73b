/*
 * Holds one price read from JSON: a BigDecimal decimal value, integer numerator, denominator and
 * display order, and two optional handicap strings.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.graphiql.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * Only decimal, numerator and denominator are var, so only those three can be reassigned after
 * parsing.
 */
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
