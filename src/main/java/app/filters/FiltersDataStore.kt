/*
 * Persists the selected time-range filter as a string in a preferences DataStore and reads it back
 * as a flow. Both directions translate through the filterValues table. Mapping work for reads and
 * writes runs on the default dispatcher.
 */
package app.filters

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.settings.DispatcherSet
import app.galnetix.StartTimeRange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class FiltersDataStore(
    private val context: Context,
    private val dispatchersProvider: DispatcherSet,
) {
    /**
     * Holds the only translation between ranges and stored strings, used both ways. A range
     * missing here cannot be saved or read back.
     */
    private val filterValues = mapOf(
        StartTimeRange.TODAY to "TODAY",
        StartTimeRange.TOMORROW to "TOMORROW",
        StartTimeRange.UP_TO_1_HOUR to "UP_TO_1_HOUR",
        StartTimeRange.UP_TO_3_HOURS to "UP_TO_3_HOURS",
        StartTimeRange.UP_TO_6_HOURS to "UP_TO_6_HOURS",
        StartTimeRange.UP_TO_12_HOURS to "UP_TO_12_HOURS"
    )

    /**
     * A preferences file named "filters-store" backs every read and write in this class.
     */
    private val Context.dataStore: DataStore<Preferences>
            by preferencesDataStore("filters-store")

    // Maps the stored string back to its filter; an unknown or missing value yields null.
    fun readCurrentFilterFlow(): Flow<StartTimeRange?> =
        context.dataStore.data.map { preferences -> filterValues.entries.find { it.value == preferences[SELECTED_FILTER_KEY] }?.key }
            .flowOn(dispatchersProvider.defaultDispatcher)

    /**
     * A null filter, or one absent from filterValues, is stored as an empty string. That string
     * matches no entry, so readers then get null.
     */
    suspend fun writeCurrentFilter(filter: StartTimeRange?) = withContext(dispatchersProvider.defaultDispatcher) {
        context.dataStore.edit { settings ->
            settings[SELECTED_FILTER_KEY] = filterValues[filter] ?: ""
        }
    }

    companion object {
        /**
         * Holds the single key under which the selection is saved; renaming it loses previously
         * stored values.
         */
        private val SELECTED_FILTER_KEY = stringPreferencesKey("SELECTED_FILTER_VALUE")
    }
}
