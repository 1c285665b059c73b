package geolocation

import app.geolocation.GeolocationEndpointProvider
import app.remoteconfig.RemoteConfig
import app.settings.DispatcherSet
import kotlinx.coroutines.withContext

// Activates the latest remote config before reading the geolocation URL from it.
class RemoteConfigGeolocationEndpointProvider(
    private val remoteConfig: RemoteConfig,
    private val dispatchersProvider: DispatcherSet,
) : GeolocationEndpointProvider {

    override suspend fun fetchEndpoint(): String {
        // Both remote config calls run on the IO dispatcher, and the URL is read only after
        // fetchAndActivate returns.
        return withContext(dispatchersProvider.ioDispatcher) {
            remoteConfig.fetchAndActivate()
            remoteConfig.geoblocationUrl
        }
    }
}
