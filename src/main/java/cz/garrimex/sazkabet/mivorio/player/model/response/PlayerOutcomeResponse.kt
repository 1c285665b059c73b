package cz.garrimex.sazkabet.mivorio.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only tags may be missing or null. A missing or null inRunning or outcomeDetails fails parsing.
 */
@JsonClass(generateAdapter = true)
data class PlayerOutcomeResponse(
    @Json(name = "inRunning") val inRunning: Boolean,
    @Json(name = "outcomeDetails") val outcomeDetails: PlayerOutcomeDetailsResponse,
    @Json(name = "tags") val tags: List<PlayerOutcomeTag>?,
)
