/*
 * Stores the chosen ThemeMode as a short string in a preferences DataStore file named "theme" and
 * exposes it as a Flow. Reads and writes both translate through themeNames. Reads fall back to
 * FOLLOW_SYSTEM, and writes run on the default dispatcher from DispatcherSet.
 */
package cz.garrimex.sazkabet.settings.theme

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.settings.DispatcherSet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class ThemeDataSource(
    private val context: Context,
    private val dispatchersProvider: DispatcherSet,
) {

    companion object {
        private val themeKey = stringPreferencesKey(name = "THEME_KEY")
        private val defaultTheme = ThemeMode.FOLLOW_SYSTEM
    }

    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "theme")

    private val themeNames = mapOf(
        ThemeMode.FOLLOW_SYSTEM to "system",
        ThemeMode.LIGHT to "light",
        ThemeMode.DARK to "dark",
    )

    val currentTheme: Flow<ThemeMode>
        get() = context.dataStore.data
            .map { preferences ->
                val currentTheme = preferences[themeKey]
                // This is a reverse lookup from the stored string to its mode. A missing key, such
                // as before the first updateTheme, or an unknown string yields null and so
                // defaultTheme.
                themeNames.entries.firstOrNull { (key, value) ->
                    value == currentTheme
                }?.key ?: defaultTheme
            }

    suspend fun updateTheme(theme: ThemeMode) = withContext(dispatchersProvider.defaultDispatcher) {
        context.dataStore.edit { settings ->
            val name = themeNames[theme]
            // A mode with no entry in themeNames leaves the stored value unchanged.
            if (name != null) {
                settings[themeKey] = name
            }
        }
    }
}
