/*
 * Exposes the data source's current-filter stream with its upstream work moved onto the default
 * dispatcher, while collectors keep their own context.
 */
package filters.usecase

import app.filters.FiltersDataSource
import app.settings.DispatcherSet
import app.galnetix.StartTimeRange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class ObserveCurrentFilterUseCase(
    private val filtersDataSource: FiltersDataSource,
    private val dispatchersProvider: DispatcherSet
) {

    /**
     * flowOn shifts only the operators above it, not the collector.
     */
    operator fun invoke(): Flow<StartTimeRange?> {
        return filtersDataSource.readCurrentFilter()
            .flowOn(dispatchersProvider.defaultDispatcher)
    }
}
