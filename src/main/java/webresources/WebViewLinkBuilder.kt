/*
 * Builds a link by parsing the URL, letting the tracking strategy change the Uri builder, and
 * returning the result as a string, all on the I/O dispatcher.
 */
package webresources

import android.net.Uri
import app.settings.DispatcherSet
import app.tracking.TrackingStrategy
import kotlinx.coroutines.withContext

class WebViewLinkBuilder(
    private val trackingStrategy: TrackingStrategy,
    private val dispatchersProvider: DispatcherSet
) {

    suspend fun build(url: String): String {
        return withContext(dispatchersProvider.ioDispatcher) {
            val uriBuilder = Uri.parse(url).buildUpon()
            trackingStrategy.apply(uriBuilder)
            uriBuilder.build().toString()
        }
    }
}
