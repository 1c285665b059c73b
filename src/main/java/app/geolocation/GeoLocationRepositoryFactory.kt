/*
 * Builds repositories, each with a new API client and the shared endpoint provider.
 */
package app.geolocation

class GeoLocationRepositoryFactory(
    private val provider: GeolocationEndpointProvider
) {
    fun createRepository() = GeoLocationRepository(GeoLocationApiClient(), geolocationEndpointProvider = provider)
}
