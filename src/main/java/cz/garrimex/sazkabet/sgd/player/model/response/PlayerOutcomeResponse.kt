/*
 * Moshi model of one outcome: in-running flag, required details and optional tags; Moshi pairs it
 * with PlayerOutcomeResponseJsonAdapter.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerOutcomeResponse(

    @Json(name = "inRunning")
    val inRunning: Boolean,

    @Json(name = "outcomeDetails")
    val outcomeDetails: PlayerOutcomeDetailsResponse,

    @Json(name = "tags")
    val tags: List<PlayerOutcomeTag>?
)
