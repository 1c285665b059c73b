/*
 * Persists the chosen start-time range, or null, through the data source, switching to the default
 * dispatcher for the write and suspending until it returns.
 */
package filters.usecase

import app.filters.FiltersDataSource
import app.settings.DispatcherSet
import app.galnetix.StartTimeRange
import kotlinx.coroutines.withContext

class WriteCurrentFilterUseCase(
    private val filtersDataSource: FiltersDataSource,
    private val dispatchersProvider: DispatcherSet
) {

    suspend operator fun invoke(startTimeRange: StartTimeRange?) =
        withContext(dispatchersProvider.defaultDispatcher) {
            filtersDataSource.writeCurrentFilter(startTimeRange)
        }
}
