/*
 * Moshi-mapped model of one outcome: an in-running flag, required outcome details and optional,
 * nullable tags.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerOutcomeDto(
    @Json(name = "inRunning") val inRunning: Boolean,
    @Json(name = "outcomeDetails") val outcomeDetails: PlayerOutcomeDetailsDto,
    @Json(name = "tags") val tags: List<PlayerOutcomeTag>?,
)
