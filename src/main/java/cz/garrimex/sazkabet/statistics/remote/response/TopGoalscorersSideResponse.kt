/*
 * Holds one player's scoring line; only player is non-nullable, while goals, "asist", points and
 * points_per_game may be null.
 */
package cz.garrimex.sazkabet.statistics.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopGoalscorersSideResponse(
    @Json(name = "goals") val goals: Int?,
    @Json(name = "asist") val asists: Int?,
    @Json(name = "points") val points: Int?,
    @Json(name = "points_per_game") val pointsAvg: Float?,
    @Json(name = "player") val player: String,
)
