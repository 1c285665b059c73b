/*
 * Holds access and refresh tokens and a player id; id defaults to 1.
 */
package auth.credentials

data class MivoRioCredentials(
    val accessToken: String,
    val refreshToken: String,
    val playerId: String,
    val id: Long = 1,
)
