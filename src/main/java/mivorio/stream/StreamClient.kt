/*
 * Resolves a playable stream URL for an event by asking the access endpoint for the event's
 * streams and taking the first one. A Betradar stream's content URL is returned directly, while a
 * Perform stream needs a second call that returns a launcher URL.
 */
package mivorio.stream

import app.response.requireBody
import cz.garrimex.sazkabet.mivorio.stream.model.response.AccessInfoResponse
import dataprovider.DataProvider

class StreamClient constructor(
    private val mivoRioStreamServices: StreamApi,
    private val performStreamServices: PerformStreamApi,
) {

    /**
     * first() throws NoSuchElementException when launchInfo.streamLauncher is empty.
     */
    private suspend fun getPerformStreamUrl(response: AccessInfoResponse): String {
        return performStreamServices.fetchPerformStream(
            response.key ?: "",
            response.contentUrl,
            "Bearer ${response.accessToken}",
        ).requireBody().launchInfo.streamLauncher.first().launcherUrl
    }

    suspend fun getStreamAccess(eventId: String): String {
        // Only the first data entry and its first stream are used, and first() throws
        // NoSuchElementException if either list is empty.
        val response = mivoRioStreamServices.fetchStreamAccess(eventId)
            .requireBody().data.first().streams.first()
        return when (response.provider) {
            DataProvider.PERFORM -> getPerformStreamUrl(response.accessInfo)
            DataProvider.BETRADAR -> response.accessInfo.contentUrl
        }
    }
}
