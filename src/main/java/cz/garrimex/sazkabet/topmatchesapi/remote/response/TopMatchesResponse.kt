/*
 * Moshi model for the top matches reply: a required, non-null list of Game.
 */
package cz.garrimex.sazkabet.topmatchesapi.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopMatchesResponse(
    @Json(name = "games")
    val games: List<Game>
)
