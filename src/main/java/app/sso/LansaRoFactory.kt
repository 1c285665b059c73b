package app.sso

import app.geolocation.GeoLocationRepository
import playerdetails.PlayerDetailsApiClient
import trusteddevice.TrustedDeviceRepository

/**
 * Builds the SSO facade: one HTTP client for the secured SSO API, one for player details, and the
 * trusted-device store both the request composer and the facade use.
 */
class LansaRoFactory(
    private val configuration: LansaRoConfiguration,
    private val geoHeadersProvider: () -> Map<String, String>,
    private val headerProvider: HeaderProvider,
    private val geolocationRepository: GeoLocationRepository,
) {
    fun create(): LansaRo {
        val trustedDeviceRepository = TrustedDeviceRepository(configuration.trustedDeviceConfiguration)
        return LansaRo(
            api = LansaRoClient(configuration, geoHeadersProvider),
            playerDetailsApi = PlayerDetailsApiClient(configuration, geoHeadersProvider),
            requestComposer = LoginRequestComposer(configuration, headerProvider, trustedDeviceRepository),
            geoLocationRepository = geolocationRepository,
            trustedDeviceRepository = trustedDeviceRepository,
            configuration = configuration,
        )
    }
}
