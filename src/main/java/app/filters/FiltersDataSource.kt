/*
 * Returns the fixed list of time-range filters and passes reads and writes of the selected filter
 * to FiltersDataStore.
 */
package app.filters

import app.settings.DispatcherSet
import app.galnetix.StartTimeRange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class FiltersDataSource(
    private val dataStore: FiltersDataStore,
    private val dispatchersProvider: DispatcherSet,
) {
    fun getDefaultFilters(): List<StartTimeRange> = TimeFilterOptions.options

    /**
     * Emits null while nothing valid is stored.
     */
    fun readCurrentFilter(): Flow<StartTimeRange?> = dataStore.readCurrentFilterFlow()

    /**
     * The store also switches to the default dispatcher, so this outer switch is nested.
     */
    suspend fun writeCurrentFilter(filter: StartTimeRange?) =
        withContext(dispatchersProvider.defaultDispatcher) {
            dataStore.writeCurrentFilter(filter)
        }
}
