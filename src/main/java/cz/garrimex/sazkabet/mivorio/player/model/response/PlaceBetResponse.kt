/*
 * A required data object plus optional lists of actions and errors, each of which may be absent or
 * null.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaceBetResponse(
    @Json(name = "data")
    val data: PlaceBetResponseData,
    @Json(name = "actions")
    val actions: List<ResponseAction>?,
    @Json(name = "errors")
    val errors: List<ErrorResponse>?,
)
