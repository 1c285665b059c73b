/*
 * Pairs an outcome id with its list of prices; both keys are required when reading.
 */
package cz.garrimex.sazkabet.mivorio.player.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaceOutcomeRequest(
    @Json(name = "id") val id: String,
    @Json(name = "prices") val prices: List<PlaceOutcomePriceRequest>
)
