/*
 * Declares the Retrofit GET endpoints for remote app configuration, with paths resolved against
 * the Retrofit base URL. Each method returns the raw Response, so the caller decides how to handle
 * failed status codes and empty bodies.
 */
package appconfig

import cz.garrimex.sazkabet.user.appconfig.response.IdentityVerificationConfigResponse
import cz.garrimex.sazkabet.user.appconfig.response.MyAccountButtonConfigResponse
import cz.garrimex.sazkabet.user.appconfig.response.RegistrationConfigResponse
import cz.garrimex.sazkabet.user.appconfig.response.RgLimitsConfigResponse
import retrofit2.Response
import retrofit2.http.GET

interface AppConfigServices {

    @GET("appconfig/rglimits-allapps")
    suspend fun fetchRgLimitsAllApps(): Response<RgLimitsConfigResponse>

    @GET("appconfig/registration-sazkabet")
    suspend fun fetchRegistrationConfig(): Response<RegistrationConfigResponse>

    @GET("appconfig/identity-verification-sazkabet")
    suspend fun fetchIdentityVerificationConfig(): Response<IdentityVerificationConfigResponse>

    /**
     * The 2fa and netloss endpoints share MyAccountButtonConfigResponse, so both are read through
     * its display flag.
     */
    @GET("appconfig/2fa-display-sazkabet")
    suspend fun fetch2faDisplay(): Response<MyAccountButtonConfigResponse>

    @GET("appconfig/netloss-display-sazkabet")
    suspend fun fetchNetLossDisplay(): Response<MyAccountButtonConfigResponse>
}
