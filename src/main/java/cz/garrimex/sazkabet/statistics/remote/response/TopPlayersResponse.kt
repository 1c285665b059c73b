/*
 * Pairs the away and home lists of player scoring lines; neither list is nullable.
 */
package cz.garrimex.sazkabet.statistics.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopPlayersResponse(
    @Json(name = "away") val away: List<TopGoalscorersSideResponse>,
    @Json(name = "home") val home: List<TopGoalscorersSideResponse>,
)
