/*
 * Checks whether the app must update and downloads the new package, running both on the IO
 * dispatcher. checkForUpdates first probes the connectivity URL, then fetches update info under a
 * timeout chosen from that result. The composed update is mapped to an AppStatus. downloadApk
 * hands the streamed body to file storage with the progress and size collectors and returns its
 * result.
 */
package app.update

import cz.garrimex.sazkabet.update.model.DistributionPageUpdate
import cz.garrimex.sazkabet.update.model.DownloadApkUpdate
import cz.garrimex.sazkabet.update.model.NoUpdate
import cz.garrimex.sazkabet.update.model.UpdateResponse
import download.DownloadProgress
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import app.response.requireBody
import app.settings.DispatcherSet
import splash.AppStatus
import timber.log.Timber
import update.FileStorage
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.reflect.KClass
import kotlin.time.Duration.Companion.seconds

class UpdateDataSource(
    private val updateService: UpdateDialogService,
    private val updateComposer: UpdateComposer,
    private val downloadApkService: DownloadApkService,
    private val networkStatusService: ConnectivityService,
    private val connectivityCheckUrl: String,
    private val fileStorage: FileStorage,
    private val dispatchersProvider: DispatcherSet
) {

    suspend fun checkForUpdates(versionCode: Int): AppStatus {
        return withContext(dispatchersProvider.ioDispatcher) {
            val hasNetworkConnection = try {
                // Any exception, including the 5-second timeout, counts as offline and is only
                // logged.
                withTimeout(networkCheckDelay) {
                    networkStatusService.checkConnectivity(connectivityCheckUrl).requireBody()
                    true
                }
            } catch (e: Exception) {
                Timber.e(e)
                false
            }

            // Allows 10 seconds for the fetch when the probe succeeded, otherwise 5.
            val delay = if (hasNetworkConnection) longRetryDelay else shortRetryDelay
            val response = try {
                withTimeout(delay) {
                    updateService.fetchUpdateInfo().requireBody().updateResponse
                }
            } catch (e: Exception) {
                Timber.e(e)
                // Returns straight from the withContext block, skipping resolveUpdateResult.
                return@withContext mapException(e, hasNetworkConnection)
            }
            resolveUpdateResult(response, versionCode)
        }
    }

    private fun resolveUpdateResult(updateResponse: UpdateResponse, versionCode: Int) =
        updateComposer.compose(updateResponse, versionCode).let { update ->
            when (update) {
                is DownloadApkUpdate -> AppStatus.NeedUpdate(update)
                is DistributionPageUpdate -> AppStatus.NeedUpdate(update)
                is NoUpdate -> AppStatus.Ok
            }
        }

    private fun mapException(e: Exception, hasInternetConnectivity: Boolean): AppStatus = when {
        // Compares exact classes, so subclasses of the listed types are rethrown. For example, a
        // fetch timeout after a successful probe gives Ok, while the same timeout after a failed
        // probe gives NoInternet.
        NETWORK_EXCEPTIONS.any { it == e::class } -> {
            if (hasInternetConnectivity) {
                AppStatus.Ok
            } else {
                AppStatus.NoInternet
            }
        }

        else -> throw e
    }

    suspend fun downloadApk(
        url: String,
        progressCollector: FlowCollector<DownloadProgress>,
        fileSizeCollector: FlowCollector<Long>
    ): String {
        return withContext(dispatchersProvider.ioDispatcher) {
            val inputStream = downloadApkService.download(url)
            fileStorage.saveApkFile(inputStream, progressCollector, fileSizeCollector)
        }
    }

    companion object {
        private val networkCheckDelay = 5.seconds
        private val longRetryDelay = 10.seconds
        private val shortRetryDelay = 5.seconds

        /**
         * Includes the exception that withTimeout throws, so a slow fetch is handled like a
         * network error.
         */
        private val NETWORK_EXCEPTIONS: List<KClass<out Exception>> = listOf(
            UnknownHostException::class,
            SocketTimeoutException::class,
            TimeoutCancellationException::class,
            ConnectException::class
        )
    }
}
