/*
 * Persists one boolean visibility flag in a Preferences DataStore file named legal-warning and
 * reads it back, defaulting to true when nothing is stored.
 */
package app.seltemex

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import app.settings.DispatcherSet
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Stores whether the legal warning should be displayed. It can check the stored flag (shown by default)
 * and update it.
 */
class SelteMexDataStore(
    private val context: Context,
    private val dispatchersProvider: DispatcherSet
) {

    companion object {
        private val visibleKey = booleanPreferencesKey("LEGAL_WARNING_VISIBLE_KEY")
    }

    private val Context.dataStore by preferencesDataStore("legal-warning")

    suspend fun shouldDisplaySelteMex(): Boolean {
        // Takes only the first emitted snapshot, so a missing key or an empty flow both give true
        // and the warning stays visible until it is explicitly hidden.
        return context.dataStore.data.map { data ->
            data[visibleKey] ?: true
        }.firstOrNull() ?: true
    }

    /**
     * Writes run on the default dispatcher, while the read above runs in the caller's context.
     */
    suspend fun updateSelteMexVisibility(visible: Boolean) = withContext(dispatchersProvider.defaultDispatcher) {
        context.dataStore.edit { pref ->
            pref[visibleKey] = visible
        }
    }
}
