/*
 * Pairs a contest with the list of user responses, read from the keys "contest" and "user".
 */
package cz.garrimex.sazkabet.marathonofbets.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompetitionForPlayerResponse(
    @Json(name = "contest") val contest: Contest,
    @Json(name = "user") val user: List<UserResponse>
)
