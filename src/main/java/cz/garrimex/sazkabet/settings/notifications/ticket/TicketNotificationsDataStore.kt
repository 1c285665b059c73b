/*
 * Stores the time the ticket notifications dialog was last shown as epoch milliseconds in a
 * preferences DataStore, and reads it back. Both calls switch to the IO dispatcher, so callers can
 * invoke them from any coroutine context.
 */
package cz.garrimex.sazkabet.settings.notifications.ticket

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.settings.DispatcherSet
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

class TicketNotificationsDataStore(
    private val context: Context,
    private val dispatchersProvider: DispatcherSet,
) {

    private val Context.dataStore by preferencesDataStore(name = "ticket-notifications")

    companion object {
        private val displayTimeKey = longPreferencesKey(name = "CONSENT_DISPLAY_TIME_KEY")
    }

    suspend fun getLastShownTimestamp() = withContext(dispatchersProvider.ioDispatcher) {
        // Returns 0L when the key was never written or the flow ends without emitting, so an unset
        // value reads as epoch zero.
        context.dataStore.data.firstOrNull()?.get(displayTimeKey) ?: 0L
    }

    suspend fun setDialogDisplayTimestamp() = withContext(dispatchersProvider.ioDispatcher) {
        // Device wall-clock time, so the stored value moves with any change to the system clock.
        val currentTime = System.currentTimeMillis()
        context.dataStore.edit { preferences -> preferences[displayTimeKey] = currentTime }
    }
}
