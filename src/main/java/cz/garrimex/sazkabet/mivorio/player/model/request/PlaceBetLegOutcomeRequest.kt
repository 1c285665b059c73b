/*
 * Leg outcome selection holding a single integer outcomeRef, read and written through Moshi.
 */
package cz.garrimex.sazkabet.mivorio.player.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaceBetLegOutcomeRequest(
    @Json(name = "outcomeRef")
    val outcomeRef: Int
)
