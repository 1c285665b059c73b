/*
 * Calls the AppConfigServices endpoints and unwraps each HTTP response body with requireBody. For
 * rg limits it also turns the response flag into a navigation target. Every call goes to the
 * network and nothing is cached.
 */
package appconfig

import cz.garrimex.sazkabet.user.appconfig.response.IdentityVerificationConfigResponse
import cz.garrimex.sazkabet.user.appconfig.response.MyAccountButtonConfigResponse
import cz.garrimex.sazkabet.user.appconfig.response.RegistrationConfigResponse
import navigation.NavigationTarget
import app.response.requireBody

class AppConfigRemoteDataSource(
    private val appConfigServices: AppConfigServices,
) {

    suspend fun fetchNetLossDisplay(): MyAccountButtonConfigResponse =
            appConfigServices.fetchNetLossDisplay().requireBody()

    suspend fun fetchRegistrationOpenIn(): RegistrationConfigResponse =
            appConfigServices.fetchRegistrationConfig().requireBody()

    suspend fun fetchIdentityVerificationOpenIn(): IdentityVerificationConfigResponse =
            appConfigServices.fetchIdentityVerificationConfig().requireBody()

    suspend fun fetchRgLimitsNavigation(): NavigationTarget {
        val response = appConfigServices.fetchRgLimitsAllApps().requireBody()
        // A newSolution of true maps to WEB_VIEW and false maps to NG_WIDGET. The when needs no
        // else branch because the flag is a plain Boolean.
        return when (response.newSolution) {
            true -> NavigationTarget.WEB_VIEW
            false -> NavigationTarget.NG_WIDGET
        }
    }

    suspend fun fetchTwoFactorDisplay(): MyAccountButtonConfigResponse =
            appConfigServices.fetch2faDisplay().requireBody()
}
