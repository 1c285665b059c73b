package cz.garrimex.sazkabet.sgd.player.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The codegen adapter is found by its name, PlaceOutcomeRequestJsonAdapter. Both fields are
 * required and non-null.
 */
@JsonClass(generateAdapter = true)
data class PlaceOutcomeRequest(
    @Json(name = "id")
    val id: String,
    @Json(name = "prices")
    val prices: List<PlaceOutcomePriceRequest>
)
