/*
 * Describes one error read from JSON: required id, type and text, plus a documentRef that may be
 * null or absent.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import betting.BetErrorCode as ErrorId

@JsonClass(generateAdapter = true)
data class ErrorResponse(
    @Json(name = "id")
    val id: ErrorId,

    @Json(name = "type")
    val type: String,

    @Json(name = "documentRef")
    val documentRef: String?,

    @Json(name = "text")
    val text: String
)
