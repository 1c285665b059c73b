/*
 * Data class whose navigation and text are both required; @JsonClass makes Moshi use the generated
 * TrendingLeagueResponseJsonAdapter.
 */
package cz.garrimex.sazkabet.sgd.cms.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrendingLeagueResponse(
  @Json(name = "navigation") val navigation: TrendingLeagueNavigationResponse,
  @Json(name = "text") val text: String
)
