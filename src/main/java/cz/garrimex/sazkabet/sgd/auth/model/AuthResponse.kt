package cz.garrimex.sazkabet.sgd.auth.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The authorization code the auth redirect carries, handed on as a JSON body.
 */
@JsonClass(generateAdapter = true)
data class AuthResponse(
        @Json(name = "code") val code: String
)
