/*
 * Pairs a VisibilityScope under priceChangeBehaviour with a winPlaceOverride string; both are
 * non-null, so the JSON must supply each.
 */
package cz.garrimex.sazkabet.mivorio.player.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.settings2.VisibilityScope

@JsonClass(generateAdapter = true)
data class PlaceBetOptionsRequest(
    @Json(name = "priceChangeBehaviour") val priceChangeBehaviour: VisibilityScope,
    @Json(name = "winPlaceOverride") val winPlaceOverride: String
)
