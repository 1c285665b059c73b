/*
 * Holds a market's total count, read from the JSON key "total".
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketCounts(
    @Json(name = "total")
    val total: Int
)
