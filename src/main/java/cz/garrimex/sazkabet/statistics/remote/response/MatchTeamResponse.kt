/*
 * Pairs a required team name with an optional current rank read from cur_rank.
 */
package cz.garrimex.sazkabet.statistics.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MatchTeamResponse(
    @Json(name = "name") val name: String,
    @Json(name = "cur_rank") val currentRank: Int?
)
