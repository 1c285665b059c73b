/*
 * Logs a player in, either with credentials or with a PIN or biometry unlock, and wraps the login
 * reply in a bundle; other calls pass the session token and player id through to the two API
 * clients for balance, banners, restrictions and session handling. Both login paths run the same
 * sequence: an optional geolocation check, a request built by the composer, the login call, then
 * doAfterLogin, which fetches player details, derives the compliance flag and stores the
 * trusted-device token.
 */
package app.sso

import app.geolocation.GeoLocationException
import app.geolocation.GeoLocationRepository
import cz.garrimex.lansaro.model.response.ReasonId
import cz.garrimex.lansaro.model.response.balance.BalanceResponse
import cz.garrimex.lansaro.model.response.bonus.BannerType
import cz.garrimex.lansaro.model.response.login.LoginResponse
import playerdetails.PlayerDetailsApiClient
import playerdetails.RegistrationException
import lansaro.model.ComplianceTrackingRequirement
import lansaro.model.LoginChallenges
import lansaro.model.LoginResponseBundle
import lansaro.request.PlayerRestrictionsRequest
import trusteddevice.TrustedDeviceRepository

class LansaRo(
    private val api: LansaRoClient,
    private val playerDetailsApi: PlayerDetailsApiClient,
    private val requestComposer: LoginRequestComposer,
    private val geoLocationRepository: GeoLocationRepository,
    private val trustedDeviceRepository: TrustedDeviceRepository,
    private val configuration: LansaRoConfiguration
) {

    private suspend fun checkGeolocation() {
        if (geoLocationRepository.isLocationBlocked()) {
            throw GeoLocationException()
        }
    }

    /**
     * Expects a successful login reply: a null personal details, player id or session token throws
     * NullPointerException through the !! operators. If the player details are not valid, it
     * throws RegistrationException before the trusted-device token is stored, so the token is
     * saved only for a player with valid details. The bundle's flag is true only when the details
     * require compliance tracking.
     */
    private suspend fun doAfterLogin(loginResponse: LoginResponse): LoginResponseBundle {
        val playerId = loginResponse.personalDetails?.playerId!!
        val sessionToken = loginResponse.sessionToken!!

        val pdResponse = playerDetailsApi.getPlayerDetails(sessionToken, playerId)
        if (!pdResponse.isValid)
            throw RegistrationException(playerId, sessionToken)
        val complianceNotWorryFreeRegistration =
            if (pdResponse.isComplianceTrackingRequired) ComplianceTrackingRequirement.COMPLIANCE_TRACKING_REQUIRED else null

        trustedDeviceRepository.storeTrustedDeviceToken(loginResponse.trustedDeviceToken)

        return LoginResponseBundle(
            loginResponse,
            complianceNotWorryFreeRegistration == ComplianceTrackingRequirement.COMPLIANCE_TRACKING_REQUIRED,
        )
    }

    suspend fun getBalance(sessionToken: String, playerId: String): BalanceResponse {
        return api.getBalance(sessionToken, playerId)
    }

    suspend fun getBonusBanners(bonusId: Int): List<BannerType> {
        return api.getBanners(bonusId).bannerTypes
    }

    suspend fun isAccountTerminationRequested(sessionToken: String, playerId: String): Boolean {
        val response = playerDetailsApi.getPlayerDetails(sessionToken, playerId)
        return response.isAccountTerminationRequested
    }

    suspend fun isPlayerRestricted(sessionToken: String, playerId: String): Boolean {
        val response = api.getPlayerRestrictions(PlayerRestrictionsRequest(playerId, sessionToken))
        // An empty restrictions list gives false; any entry with reason RESTRICTED makes it true.
        return response.restrictions.any { it.reasonId == ReasonId.RESTRICTED }
    }

    suspend fun logout(sessionToken: String, playerId: String) {
        api.postKeepAlive(sessionToken, playerId)
    }

    suspend fun login(
        username: String,
        password: String,
        challenges: LoginChallenges? = null
    ): LoginResponseBundle {
        // The location check runs before the request is composed or sent, so a blocked location
        // throws GeoLocationException and no login call is made.
        if (configuration.checkGeolocation) checkGeolocation()
        val request = requestComposer.composeRequest(username, password, challenges)
        val response = api.postLogin(request)
        return doAfterLogin(response)
    }

    suspend fun loginPriveVik(pin: String?, biometry: ByteArray?): LoginResponseBundle {
        if (configuration.checkGeolocation) checkGeolocation()
        val request = requestComposer.composeUnlockRequest(pin, biometry)
        val response = api.postLoginPriveVik(request.request, request.headers)
        return doAfterLogin(response)
    }

    suspend fun terminateSession(sessionToken: String, playerId: String,) {
        api.postLogout(sessionToken, playerId)
    }

    // Logs in with the given credentials and discards the resulting bundle.
    suspend fun verifyCredentials(email: String, password: String) {
        // The geolocation check, the player-details lookup and the trusted-device token storage
        // still happen here, as in any login.
        login(email, password)
    }
}
