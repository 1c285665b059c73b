package cz.garrimex.sazkabet.sgd.auth.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The authorization code of the sports-data backend's sign-in, exchanged for tokens.
 */
@JsonClass(generateAdapter = true)
data class AuthResponse(
    @Json(name = "code") val code: String
)
