/*
 * Holds the token string read from the JSON key token.
 */
package cz.garrimex.sazkabet.signalr.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignalRJwtResponse(
    @Json(name = "token") val jwtToken: String
)
