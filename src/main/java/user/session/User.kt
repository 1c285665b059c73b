/*
 * Sealed session user whose token and playerId stay null unless an implementation overrides them.
 */
package user.session

sealed interface User {
    val token: String?
        get() = null
    val playerId: String?
        get() = null
}
