/*
 * Holds one league's statistics as parsed from JSON: four optional lists, a required league id and
 * name, and an optional gender value, each tied to its JSON key by @Json.
 */
package cz.garrimex.sazkabet.statistics.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import velderio.codes.Gender

@JsonClass(generateAdapter = true)
data class LeagueStatisticsResponse(
    @Json(name = "goalscorers") val goalscorers: List<GoalscorerResponse>?,
    @Json(name = "tournament_players") val tournamentPlayers: List<TournamentPlayerResponse>?,
    @Json(name = "ranking") val ranking: List<RankingResponse>?,
    @Json(name = "groups") val groups: List<GroupResponse>?,
    @Json(name = "l_id") val lId: String,
    @Json(name = "league") val league: String,
    @Json(name = "m_w") val gender: Gender?,
)
