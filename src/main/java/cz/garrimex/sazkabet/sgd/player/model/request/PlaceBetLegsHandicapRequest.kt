/*
 * Request shape for a leg handicap: optional high and low values and sort reference, plus a
 * required integer outcome reference.
 */
package cz.garrimex.sazkabet.sgd.player.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaceBetLegsHandicapRequest(
    @Json(name = "handicapHigh")
    val handicapHigh: Double?,
    @Json(name = "handicapLow")
    val handicapLow: Double?,
    @Json(name = "handicapSortRef")
    val handicapSortRef: String?,
    @Json(name = "outcomeRef")
    val outcomeRef: Int,
)
