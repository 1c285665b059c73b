/*
 * Describes one match as read from JSON: the two team lists, a date, a league, a result code and
 * score text. Match parts and court surface are the only fields that may be null or absent.
 */
package cz.garrimex.sazkabet.statistics.remote.response

import velderio.codes.CourtSurface
import velderio.codes.MatchResult2
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class MutualResponse(
    @Json(name = "away_t") val awayTeam: List<MatchTeamResponse>,
    @Json(name = "d") val date: LocalDate,
    @Json(name = "home_t") val homeTeam: List<MatchTeamResponse>,
    @Json(name = "league") val league: String,
    @Json(name = "m_parts") val matchParts: List<MatchPartResponse>?,
    @Json(name = "m_res") val result: MatchResult2,
    @Json(name = "score") val score: String,
    @Json(name = "surf") val surface: CourtSurface?,
)
