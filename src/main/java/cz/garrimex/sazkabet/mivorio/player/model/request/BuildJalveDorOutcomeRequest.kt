/*
 * Request body for one outcome, identified by a numeric outcomeRef sent under that same key.
 */
package cz.garrimex.sazkabet.mivorio.player.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuildJalveDorOutcomeRequest(
    @Json(name = "outcomeRef")
    val outcomeRef: Long,
)
