/*
 * Works out the app status by running an update check and a geolocation check at the same time on
 * the IO dispatcher, then keeping the more severe result. The geolocation check turns repository
 * errors into a status instead of throwing.
 */
package splash

import app.geolocation.GeoLocationException
import app.geolocation.GeoLocationRepository
import app.settings.DispatcherSet
import app.update.UpdateDataSource
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class CheckAppStatusUseCase (
    private val updateDataSource: UpdateDataSource,
    private val geoLocationRepository: GeoLocationRepository,
    private val dispatchersProvider: DispatcherSet,
) {
    private suspend fun checkGeoLocation(): AppStatus {
        // A GeoLocationException counts as blocked; any other failure counts as Ok.
        return runCatching { geoLocationRepository.isLocationBlocked() }
            .fold(
                onSuccess = { it },
                onFailure = { it is GeoLocationException }
            ).let {
                if (it) AppStatus.GeoBlocked else AppStatus.Ok
            }
    }

    private suspend fun checkUpdate(versionCode: Int): AppStatus {
        return  updateDataSource.checkForUpdates(versionCode)
    }

    suspend fun getAppStatus(versionCode: Int): AppStatus {
        return withContext(dispatchersProvider.ioDispatcher) {
            // Example: NeedUpdate (2) and GeoBlocked (0) give GeoBlocked, and Ok plus Ok gives Ok;
            // an exception from checkUpdate propagates through awaitAll.
            listOf(
                async { checkUpdate(versionCode) },
                async { checkGeoLocation() },
            ).awaitAll()
                .minBy { it.priority }
        }
    }
}
