/*
 * Exposes the repository's recent-search stream with its upstream work moved to the I/O
 * dispatcher.
 */
package search.usecase

import app.search.SearchRepository
import app.settings.DispatcherSet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import search.RecentSearchEntity

class ObserveRecentSearchesUseCase(
    private val searchRepository: SearchRepository,
    private val dispatchersProvider: DispatcherSet,
) {
    fun observeRecentSearches(): Flow<List<RecentSearchEntity>> {
        // flowOn affects only upstream; collectors receive the lists in their own context.
        return searchRepository
            .recentSearches()
            .flowOn(dispatchersProvider.ioDispatcher)
    }
}
