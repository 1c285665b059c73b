/*
 * Plain holder for an optional player id and session token.
 */
package cz.garrimex.sazkabet.user.registration

data class RegistrationPayload(
        val playerId: String? = null,
        val sessionToken: String? = null
)
