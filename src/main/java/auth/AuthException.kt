package auth

/**
 * An HTTP call refused by the server: statusCode is the response status (4xx or 5xx).
 */
class AuthException(val statusCode: Int, message: String? = null) : Exception(message)
