/*
 * Describes one upcoming match: its date, its league name and the away and home teams, each sent
 * as a list of MatchTeamResponse under short keys.
 */
package cz.garrimex.sazkabet.statistics.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class FutureMatchResponse(
    @Json(name = "away_t")
    val awayTeam: List<MatchTeamResponse>,
    @Json(name = "d")
    val date: LocalDate,
    @Json(name = "home_t")
    val homeTeam: List<MatchTeamResponse>,
    @Json(name = "league")
    val league: String,
)
