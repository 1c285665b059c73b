/*
 * Keeps a count of app starts in a Preferences DataStore file and exposes it as a flow. Both
 * reading and incrementing go through the same context-backed store. increaseAppStart runs its
 * edit on the IO dispatcher.
 */
package app.bet

import android.content.Context
import app.settings.DispatcherSet
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class EventTriggerDataSource(
    private val context: Context,
    private val dispatchersProvider: DispatcherSet,
) {

    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(EVENT_TRIGGER_FILE_NAME)

    private fun resolveDataStore(context: Context): DataStore<Preferences> = context.dataStore

    /**
     * Emits 0 while the key is absent and drops repeated counts, so edits to other keys in the
     * file don't re-emit the same value.
     */
    fun getAppStartFlow(): Flow<Int> = resolveDataStore(context)
        .data
        .map { prefs -> prefs[appStartKey] ?: 0 }
        .distinctUntilChanged()

    companion object {
        private const val EVENT_TRIGGER_FILE_NAME = "event_triggers"
        private val appStartKey = intPreferencesKey("APP_START_KEY")
    }

    suspend fun increaseAppStart() = withContext(dispatchersProvider.ioDispatcher) {
        resolveDataStore(context).edit { prefs ->
            val current: Int = prefs[appStartKey] ?: 0
            prefs[appStartKey] = current + 1
        }
    }
}
