/*
 * Describes team statistics read from JSON: the match teams, a court surface, and won and lost
 * counts both overall and for grass, hard and clay. Only the team list is declared non-null.
 */
package cz.garrimex.sazkabet.statistics.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import velderio.codes.CourtSurface

/**
 * Only the key "sur" differs from its property name (surface). Every other key is the snake_case
 * form of its property.
 */
@JsonClass(generateAdapter = true)
data class TeamResponse(
    @Json(name = "team") val team: List<MatchTeamResponse>,
    @Json(name = "sur") val surface: CourtSurface?,
    @Json(name = "won") val won: Int?,
    @Json(name = "lost") val lost: Int?,
    @Json(name = "won_grass") val wonGrass: Int?,
    @Json(name = "lost_grass") val lostGrass: Int?,
    @Json(name = "won_hard") val wonHard: Int?,
    @Json(name = "lost_hard") val lostHard: Int?,
    @Json(name = "won_clay") val wonClay: Int?,
    @Json(name = "lost_clay") val lostClay: Int?
)
