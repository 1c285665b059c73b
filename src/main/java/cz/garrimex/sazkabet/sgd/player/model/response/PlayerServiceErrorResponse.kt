/*
 * Wraps a required list of error entries read from the JSON key "errors".
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerServiceErrorResponse(
    @Json(name = "errors")
    val errors: List<ErrorResponse>,
)
