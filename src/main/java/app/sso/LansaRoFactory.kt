package app.sso

import app.geolocation.GeoLocationRepository
import playerdetails.PlayerDetailsApiClient
import trusteddevice.TrustedDeviceRepository

/**
 * Builds the SSO gateway from its configuration: its HTTP clients, the login request composer and
 * the trusted-device token store they share.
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
