/*
 * Builds the two-entry key-value map that carries a player id and session token.
 */
package app.privevik

fun buildAuthParams(playerId: String, sessionToken: String): Map<String, String> {
    return mapOf(
        "PlayerId" to playerId,
        "SessionToken" to sessionToken,
    )
}
