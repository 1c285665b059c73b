/*
 * Describes one past match as read from JSON. Each property is mapped to a short key through
 * @Json. The surface and the match parts are nullable, so the JSON may leave them out or send null
 * for them.
 */
package cz.garrimex.sazkabet.statistics.remote.response

import velderio.codes.CourtSurface
import velderio.codes.MatchResult2
import velderio.codes.OutcomeResult
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class PastMatchResponse(
    @Json(name = "away_t") val awayTeam: List<MatchTeamResponse>,
    @Json(name = "d") val date: LocalDate,
    @Json(name = "home_t") val homeTeam: List<MatchTeamResponse>,
    @Json(name = "league") val league: String,
    @Json(name = "m_res") val result: MatchResult2,
    @Json(name = "r") val lastGameResult: OutcomeResult,
    @Json(name = "score") val score: String,
    @Json(name = "surf") val surface: CourtSurface?,
    @Json(name = "m_parts") val matchParts: List<MatchPartResponse>?
)
