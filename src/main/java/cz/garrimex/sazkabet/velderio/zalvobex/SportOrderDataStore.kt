/*
 * Keeps one persisted flag in a Preferences DataStore named "sport-order-store" that records
 * whether sports have been prepopulated. Reads run on the default dispatcher, and the single write
 * runs on the IO dispatcher.
 */
package cz.garrimex.sazkabet.velderio.zalvobex

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import app.settings.DispatcherSet
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

class SportOrderDataStore(
    private val context: Context,
    private val dispatchersProvider: DispatcherSet,
) {

    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "sport-order-store",
    )

    /**
     * @return true if sports are already prepopulated, false if not.
     */
    suspend fun areSportsPrePopulated(): Boolean = withContext(dispatchersProvider.defaultDispatcher) {
        // Only the first emitted snapshot is read; an empty flow or an unset key both give false.
        context.dataStore.data
            .firstOrNull()
            ?.let { preferences -> preferences[PRE_POPULATED_KEY] } ?: false
    }

    suspend fun markSportsPrePopulated() = withContext(dispatchersProvider.ioDispatcher) {
        // The edit is applied as one atomic update and suspends until it has been written.
        context.dataStore.edit { prefs ->
            prefs[PRE_POPULATED_KEY] = true
        }
    }

    companion object {

        private val PRE_POPULATED_KEY = booleanPreferencesKey("SPORTS_PRE_POPULATED")
    }
}
