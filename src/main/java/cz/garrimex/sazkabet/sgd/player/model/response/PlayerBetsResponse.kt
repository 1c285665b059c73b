/*
 * Holds a required bet data list and nullable actions, mapped to the JSON keys "data" and
 * "actions" through Moshi.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerBetsResponse(
    @Json(name = "data")
    val data: List<PlayerBetDataResponse>,

    /**
     * This field may be NULL
     */
    @Json(name = "actions")
    val actions: List<PlayerBetAction>?,
)
