/*
 * Persists two user settings in a Preferences DataStore named "user-preferences": the last
 * logged-in email and whether biometric login runs at startup. Every read and write switches to
 * the injected default dispatcher. Reads take only the first snapshot the data flow emits, and
 * writes go through an atomic edit. Getters and setters share only the companion keys, so renaming
 * a key leaves values stored under the old name unread.
 */
package app.user3

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.settings.DispatcherSet
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class UserPreferencesDataStore(
    private val context: Context,
    private val dispatchersProvider: DispatcherSet,
) {
    private val Context.dataStore by preferencesDataStore(name = "user-preferences")

    suspend fun getLastLoggedEmail(): String = withContext(dispatchersProvider.defaultDispatcher) {
        // A missing key returns an empty string, so callers cannot tell "never set" from a stored
        // empty email.
        context.dataStore.data.first()?.get(lastLoggedEmailKey).orEmpty()
    }

    suspend fun setLastLoggedEmail(email: String) = withContext(dispatchersProvider.defaultDispatcher) {
        // `edit` suspends until the new value is written, so a read that follows sees it.
        context.dataStore.edit { preferences ->
            preferences[lastLoggedEmailKey] = email
        }
    }

    suspend fun setBiometryLoginOnStartup(enabled: Boolean) = withContext(dispatchersProvider.defaultDispatcher) {
        context.dataStore.edit { preferences ->
            preferences[biometryLoginKey] = enabled
        }
    }

    // Biometric login on startup is enabled unless it was explicitly turned off.
    suspend fun isBiometryLoginOnStartupEnabled(): Boolean = withContext(dispatchersProvider.defaultDispatcher) {
        context.dataStore.data.first()?.get(biometryLoginKey) ?: true
    }

    companion object {
        private val lastLoggedEmailKey = stringPreferencesKey("LAST_LOGGED_EMAIL")
        private val biometryLoginKey = booleanPreferencesKey("BIOMETRY_LOGIN_ON_STARTUP_ENABLED")
    }
}
