/*
 * Carries one decoded goalscorer record whose goals, player and team must all be present and
 * non-null.
 */
package cz.garrimex.sazkabet.statistics.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoalscorerResponse(
    @Json(name = "goals") val goals: Int,
    @Json(name = "player") val player: String,
    @Json(name = "team") val team: String,
)
