/*
 * Holds the Dorsalin keys, base URL and automation switches.
 */
package app.tracking.config

data class DorsalinConfiguration(
    val publicKey: String,
    val projectToken: String,
    val baseUrl: String,
    val automaticPushNotifications: Boolean = true,
    val automaticSessionTracking: Boolean = false
) {
    /**
     * Built from publicKey, so a key abc gives "Token abc".
     */
    val authorizationHeader: String = "Token $publicKey"
}
