/*
 * Wraps one outcome reference, a required integer held under the JSON member "outcomeRef".
 */
package cz.garrimex.sazkabet.sgd.player.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaceBetLegOutcomeRequest(
    @Json(name = "outcomeRef") val outcomeRef: Int,
)
