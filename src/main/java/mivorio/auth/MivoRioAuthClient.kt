/*
 * Runs a two-step authorization: it requests a code using the player's session token, then
 * exchanges that code for a TokenResponse.
 */
package mivorio.auth

import app.response.requireBody
import cz.garrimex.sazkabet.sgd.auth.model.TokenResponse
import java.util.UUID

class MivoRioAuthClient(
    private val authServices: MivoRioAuthService,
) {

    suspend fun authorize(playerId: String, sessionToken: String): TokenResponse {
        // Each authorization request gets a new random state value.
        val state = UUID.randomUUID().toString()
        val code = authServices.getAuth(
            sessionToken = sessionToken,
            playerId = playerId,
            state = state
        ).requireBody().code
        // Only the code from the first response is carried into the token request.
        return fetchAccessToken(code)
    }

    private suspend fun fetchAccessToken(code: String): TokenResponse {
        return authServices
            .postToken(code)
            .requireBody()
    }
}
