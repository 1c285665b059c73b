/*
 * Composes a link from a single authority step whose value comes from a string resource, reading
 * the resource on the IO dispatcher.
 */
package app.garririo

import android.content.Context
import app.di.StringIds
import app.settings.DispatcherSet
import app.uri.AuthorityStep
import app.uri.compose
import kotlinx.coroutines.withContext

class GarriRioLinkBuilder (
    private val context: Context,
    private val dispatchersProvider: DispatcherSet
) {

    suspend fun build() =
        withContext(dispatchersProvider.ioDispatcher) {
            listOf(AuthorityStep(context.getString(StringIds.garriRioAuthority))).compose()
        }
}
