/*
 * Holds an optional player id and token, both defaulting to null.
 */
package cz.garrimex.sazkabet.user.widget

data class Session constructor(
    val playerId: String? = null,
    val token: String? = null,
)
