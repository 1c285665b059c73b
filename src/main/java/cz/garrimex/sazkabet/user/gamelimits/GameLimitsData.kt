/*
 * Carries the RG hub URL with the HTTP headers to send when loading it.
 */
package cz.garrimex.sazkabet.user.gamelimits

data class GameLimitsData(
    val gameLimitsUrl: String,
    val headers: Map<String, String>,
)
