/*
 * Models a trending league JSON entry with a required navigation object and a required text.
 */
package cz.garrimex.sazkabet.mivorio.cms.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrendingLeagueResponse(
    @Json(name = "navigation") val navigation: TrendingLeagueNavigationResponse,
    @Json(name = "text") val text: String
)
