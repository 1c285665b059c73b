package auth

import java.io.IOException

/**
 * The backend refused the player's credentials or token; the session must be signed in again.
 */
class AuthException(message: String? = null, cause: Throwable? = null) : IOException(message, cause)
