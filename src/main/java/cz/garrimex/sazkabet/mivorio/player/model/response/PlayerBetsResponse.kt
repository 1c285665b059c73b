/*
 * Holds a player's bet list and optional actions; data is a non-nullable list, actions may be
 * null.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerBetsResponse(
    @Json(name = "data")
    val data: List<PlayerBetDataResponse>,
    @Json(name = "actions")
    val actions: List<PlayerBetAction>?
)
