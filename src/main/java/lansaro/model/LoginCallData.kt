/*
 * Pairs a login request with a map of string headers.
 */
package lansaro.model

import lansaro.request.LoginRequest

data class LoginCallData(
    val request: LoginRequest,
    val headers: Map<String, String>,
)
