/*
 * Moshi request model carrying bet-placement options: a price-change behaviour value and a
 * win/place override string.
 */
package cz.garrimex.sazkabet.sgd.player.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.settings2.VisibilityScope as PriceChangeBehaviour

/**
 * Both fields are non-null, so the generated adapter rejects JSON missing either one.
 */
@JsonClass(generateAdapter = true)
data class PlaceBetOptionsRequest(
    @Json(name = "priceChangeBehaviour") val priceChangeBehaviour: PriceChangeBehaviour,
    @Json(name = "winPlaceOverride") val winPlaceOverride: String
)
