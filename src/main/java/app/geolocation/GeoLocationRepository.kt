/*
 * Checks whether the current location is blocked by fetching the endpoint from the provider and
 * then querying the API client, with one five-second limit covering both calls.
 */
package app.geolocation

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

class GeoLocationRepository(
    private val geoLocationApi: GeoLocationApiClient,
    private val geolocationEndpointProvider: GeolocationEndpointProvider
) {
    companion object {
        private val timeout = 5.seconds
    }
    suspend fun isLocationBlocked() : Boolean {
        return try {
            withTimeout(timeout) {
                val endpoint = geolocationEndpointProvider.fetchEndpoint()
                geoLocationApi.isLocationBlocked(url = endpoint)
            }
        }catch (e : Exception){
            // Outside cancellation is rethrown so the coroutine still stops, while a timeout or
            // any other failure counts as not blocked.
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            false
        }
    }
}
