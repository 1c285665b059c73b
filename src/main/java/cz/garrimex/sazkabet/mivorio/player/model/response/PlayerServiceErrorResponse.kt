/*
 * Holds the list of ErrorResponse entries under errors, a non-nullable property.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerServiceErrorResponse(
    @Json(name = "errors")
    val errors: List<ErrorResponse>
)
