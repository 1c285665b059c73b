/*
 * Wraps the data source's default filter list in a cold flow that emits it once for each
 * collection.
 */
package filters.usecase

import app.filters.FiltersDataSource
import app.galnetix.StartTimeRange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchFiltersUseCase(private val filtersDataSource: FiltersDataSource) {

    operator fun invoke(): Flow<List<StartTimeRange>> = flow {
        emit(filtersDataSource.getDefaultFilters())
    }
}
