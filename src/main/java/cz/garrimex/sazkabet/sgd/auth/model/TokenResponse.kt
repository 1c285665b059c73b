/*
 * Token endpoint payload with eight required, non-null fields whose wire keys, set by @Json,
 * differ from the Kotlin names.
 */
package cz.garrimex.sazkabet.sgd.auth.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Because no property is nullable or defaulted, a missing or null key fails parsing instead of
 * producing a partial token.
 */
@JsonClass(generateAdapter = true)
data class TokenResponse(
        @Json(name = "access_token") val accessToken: String,
        @Json(name = "expires_in") val expiresIn: Int,
        @Json(name = "not-before-policy") val notBeforePolicy: Int,
        @Json(name = "refresh_expires_in") val refreshExpiresIn: Int,
        @Json(name = "refresh_token") val refreshToken: String,
        @Json(name = "scope") val scope: String,
        @Json(name = "session_state") val sessionState: String,
        @Json(name = "token_type") val tokenType: String
)
