/*
 * Stores three boolean flags in one preferences DataStore; getters read the first snapshot, so
 * they return current values without observing later changes, and each setter writes one fixed
 * value.
 */
package tracking.persistence

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import app.settings.DispatcherSet
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * The delegate yields one DataStore per file name, shared by all instances.
 */
private val Context.dataStore by preferencesDataStore(name = "tracking_preferences")

/*
 * Tracking-related flags (first visit, ATI debugger, ad form migration) kept in a DataStore.
 */
class TrackingPreferences(private val context: Context, private val dispatchersProvider: DispatcherSet) {

    suspend fun getAtiDebuggerEnabled(): Boolean = context.dataStore.data.map {
        it[atiDebuggerEnabledKey] ?: false
    }.first()

    // A missing key means true until setVisited stores false.
    suspend fun getIsFirstVisit(): Boolean = context.dataStore.data.map {
        it[isFirstVisitKey] ?: true
    }.first()

    suspend fun isAdFormMigrated(): Boolean = context.dataStore.data.map {
        // The value is nullable here; the elvis below turns a missing key into false.
        it[adFormMigratedKey]
    }.firstOrNull() ?: false

    suspend fun setAdFormMigrated(): Preferences = context.dataStore.edit {
        it[adFormMigratedKey] = true
    }

    // The edit runs on the IO dispatcher and returns the saved preferences.
    suspend fun setVisited(): Preferences = withContext(dispatchersProvider.ioDispatcher) {
        context.dataStore.edit {
            it[isFirstVisitKey] = false
        }
    }

    companion object {
        /**
         * These strings are the stored names; renaming one loses saved values.
         */
        private val isFirstVisitKey = booleanPreferencesKey("IS_FIRST_VISIT")
        private val atiDebuggerEnabledKey = booleanPreferencesKey("ATI_DEBUGGER_ENABLED")
        private val adFormMigratedKey = booleanPreferencesKey("IS_AD_FORM_MIGRATED_KEY")
    }
}
