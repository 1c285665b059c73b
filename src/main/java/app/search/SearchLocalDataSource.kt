/*
 * Wraps the recent-search DAO so that each delete, insert and observation runs on the IO
 * dispatcher, whatever context the caller uses.
 */
package app.search

import app.settings.DispatcherSet
import cz.garrimex.sazkabet.velderio.search.db.RecentSearchDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import search.RecentSearchEntity

class SearchLocalDataSource(
    private val recentSearchDao: RecentSearchDao,
    private val dispatchersProvider: DispatcherSet,
) {

    suspend fun clearRecentSearches() = withContext(dispatchersProvider.ioDispatcher) {
        recentSearchDao.deleteAll()
    }

    /**
     * flowOn moves only the upstream DAO work to the IO dispatcher, while collection stays in the
     * collector's own context.
     */
    fun recentSearches(): Flow<List<RecentSearchEntity>> = recentSearchDao.observeAll().flowOn(dispatchersProvider.ioDispatcher)

    /**
     * Returns only after the insert finishes, since withContext waits for its block.
     */
    suspend fun insertRecentSearch(searchValue: String) {
        withContext(dispatchersProvider.ioDispatcher) {
            recentSearchDao.insertValue(searchValue)
        }
    }
}
