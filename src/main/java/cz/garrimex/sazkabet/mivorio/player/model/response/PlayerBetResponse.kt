package cz.garrimex.sazkabet.mivorio.player.model.response

import moshi.Json
import moshi.JsonClass

/**
 * data is required and non-null. actions may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class PlayerBetResponse(
    @Json(name = "data") val data: PlayerBetDataResponse,
    @Json(name = "actions") val actions: List<ResponseAction>?,
)
