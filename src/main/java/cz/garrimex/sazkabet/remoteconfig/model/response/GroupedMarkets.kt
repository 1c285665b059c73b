/*
 * Wraps the required "grouped_markets" list of GroupedMarket entries.
 */
package cz.garrimex.sazkabet.remoteconfig.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupedMarkets(
    @Json(name = "grouped_markets")
    val groupedMarkets: List<GroupedMarket>,
)
