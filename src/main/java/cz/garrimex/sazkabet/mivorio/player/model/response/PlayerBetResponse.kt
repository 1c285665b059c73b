/*
 * Wraps one bet's required data object together with an optional list of response actions.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerBetResponse(
    @Json(name = "data") val data: PlayerBetDataResponse,
    @Json(name = "actions") val actions: List<ResponseAction>?,
)
