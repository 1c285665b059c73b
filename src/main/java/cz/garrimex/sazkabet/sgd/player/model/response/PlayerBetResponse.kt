/*
 * Top-level bet response made of a required data object plus an optional list of actions.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerBetResponse(
    @Json(name = "data") val data: PlayerBetDataResponse,
    @Json(name = "actions") val actions: List<ResponseAction>?
)
