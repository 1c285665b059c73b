package user.session

/**
 * Both default to null, so AnonymousUser has no token or playerId.
 */
interface User {
    val token: String?
        get() = null
    val playerId: String?
        get() = null
}
