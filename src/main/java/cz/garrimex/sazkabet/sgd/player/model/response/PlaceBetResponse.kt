/*
 * Wraps a bet placement reply read from JSON: required data, plus lists of actions and errors that
 * may each be null.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaceBetResponse(
    @Json(name = "data")
    val data: PlaceBetResponseData,
    @Json(name = "actions")
    val actions: List<ResponseAction>?,
    @Json(name = "errors")
    val errors: List<ErrorResponse>?
)
