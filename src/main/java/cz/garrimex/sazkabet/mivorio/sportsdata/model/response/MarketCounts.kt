/*
 * Holds the total market count read from a required JSON "total" integer.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketCounts(
    @Json(name = "total") val total: Int
)
