/*
 * Carries a player id and a session token, sent as the JSON keys id and sessionToken.
 */
package cz.garrimex.sazkabet.signalr.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignalRJwtRequest(
    @Json(name = "id") val playerId: String,
    @Json(name = "sessionToken") val sessionToken: String
)
