/*
 * Top-level remote config payload: custom markets grouped by sport under custom_markets.
 */
package cz.garrimex.sazkabet.remoteconfig.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomMarkets(
    @Json(name = "custom_markets")
    val customMarkets: List<CustomMarketForSport>,
)
