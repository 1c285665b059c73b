/*
 * Offers one entry point for search. Remote queries go to the remote source. Reading, inserting
 * and clearing recent searches go to the local source, each wrapped on the IO dispatcher.
 */
package app.search

import app.settings.DispatcherSet
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.SearchResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import search.RecentSearchEntity

class SearchRepository(
    private val remoteDataSource: SearchRemoteDataSource,
    private val localDataSource: SearchLocalDataSource,
    private val dispatchersProvider: DispatcherSet,
) {
    suspend fun clearRecentSearches() = withContext(dispatchersProvider.ioDispatcher) {
        localDataSource.clearRecentSearches()
    }

    /**
     * The list flow re-emits whenever the local source's observed data changes, for as long as it
     * is collected.
     */
    fun recentSearches(): Flow<List<RecentSearchEntity>> = localDataSource.recentSearches().flowOn(dispatchersProvider.ioDispatcher)

    suspend fun insertRecentSearch(searchValue: String) {
        withContext(dispatchersProvider.ioDispatcher) {
            localDataSource.insertRecentSearch(searchValue)
        }
    }

    /**
     * No dispatcher is applied here, so the remote source's flow is returned as it is.
     */
    suspend fun search(searchQuery: String): Flow<SearchResult> = remoteDataSource.search(searchQuery)
}
