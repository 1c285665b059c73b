/*
 * Models one match's statistics payload as decoded by Moshi, covering both teams, their past and
 * upcoming fixtures, head-to-head data and optional rankings and stat blocks. The two team fields
 * are used to build display strings once, when the object is constructed.
 */
package cz.garrimex.sazkabet.statistics.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter for this class at compile time. Fields declared non-null, such as
 * the mutual and past-result lists, make parsing fail if they are absent or null, while nullable
 * fields simply become null.
 */
@JsonClass(generateAdapter = true)
data class MatchStatisticsResponse constructor(
    @Json(name = "away_team") val awayTeam: TeamResponse,
    @Json(name = "fixt_away") val futureAway: List<FutureMatchResponse>?,
    @Json(name = "fixt_home") val futureHome: List<FutureMatchResponse>?,
    @Json(name = "home_team") val homeTeam: TeamResponse,
    @Json(name = "league_name") val leagueName: String,
    @Json(name = "mutual") val mutual: List<MutualResponse>,
    @Json(name = "mutual_bal") val mutualBal: MutualBalResponse,
    @Json(name = "res_away") val pastAway: List<PastMatchResponse>,
    @Json(name = "res_home") val pastHome: List<PastMatchResponse>,
    @Json(name = "top_goalscorers") val topGoalscorers: TopPlayersResponse?,
    @Json(name = "top_players") val topPlayers: TopPlayersResponse?,
    @Json(name = "under_over") val underOver: MatchUnderOverResponse?,
    @Json(name = "yellow_cards") val yellowCards: YellowCardsResponse?,
    @Json(name = "home_prev_seasons") val homeRankings: List<YearlyRankingResponse>?,
    @Json(name = "away_prev_seasons") val awayRankings: List<YearlyRankingResponse>?,
    @Json(name = "m_w") val rankingCategory: String?,
    @Json(name = "home_match_stats") val homeMatchStats: MatchStatsResponse?,
    @Json(name = "away_match_stats") val awayMatchStats: MatchStatsResponse?,
    @Json(name = "game_parts") val gameParts: GamePartsResponse?,
    @Json(name = "avg") val averages: AveragesResponse?

) {
    /**
     * Names are joined with the default ", " separator, so names A and B give "A, B" and an empty
     * list gives "".
     */
    val homeTeamNames: String = homeTeam.team.joinToString { it.name }
    val awayTeamNames: String = awayTeam.team.joinToString { it.name }
}
