/*
 * Carries one error read from JSON: an id of type BetErrorCode, a type string, a text string and
 * an optional documentRef.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import betting.BetErrorCode
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorResponse(
    @Json(name = "id")
    val id: BetErrorCode,
    @Json(name = "type")
    val type: String,
    @Json(name = "documentRef")
    val documentRef: String?,
    @Json(name = "text")
    val text: String,
)
