/*
 * Holds one period's figures decoded from JSON: a required part of type MatchPeriod plus optional
 * team and against values for totals, home-ground and away-ground matches, each null when absent.
 */
package cz.garrimex.sazkabet.statistics.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import velderio.codes.MatchPeriod

@JsonClass(generateAdapter = true)
data class GamePartsSideResponse(

    @Json(name = "part") val part: MatchPeriod,
    @Json(name = "total_team") val totalTeam: Float?,
    @Json(name = "total_against") val totalAgainst: Float?,

    @Json(name = "home_ground_team") val homeGroundTeam: Float?,
    @Json(name = "home_ground_against") val homeGroundAgainst: Float?,

    @Json(name = "away_ground_team") val awayGroundTeam: Float?,
    @Json(name = "away_ground_against") val awayGroundAgainst: Float?,
)
