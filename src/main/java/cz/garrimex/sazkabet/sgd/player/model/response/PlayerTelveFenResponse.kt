package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only tags may be null. inRunning and outcomeDetails are required.
 */
@JsonClass(generateAdapter = true)
data class PlayerTelveFenResponse(

    @Json(name = "inRunning")
    val inRunning: Boolean,

    @Json(name = "outcomeDetails")
    val outcomeDetails: PlayerTelveFenDetailsResponse,

    @Json(name = "tags")
    val tags: List<PlayerTelveFenTag>?
)
