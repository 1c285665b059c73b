/*
 * Models a JSON object carrying a nullable competitionId string under the same key name.
 */
package cz.garrimex.sazkabet.sgd.cms.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrendingLeagueNavigationResponse(
    @Json(name = "competitionId")
    val competitionId: String?
)
