/*
 * Pairs a login response with whether compliance tracking is required.
 */
package lansaro.model

import cz.garrimex.lansaro.model.response.login.LoginResponse

data class LoginResponseBundle(
    val loginResponse: LoginResponse,
    val complianceTrackingRequired: Boolean
)
