/*
 * Clears recent searches through the repository, run on the I/O dispatcher.
 */
package search.usecase

import app.search.SearchRepository
import app.settings.DispatcherSet
import kotlinx.coroutines.withContext

class ClearRecentSearchesUseCase(
    private val searchRepository: SearchRepository,
    private val dispatchersProvider: DispatcherSet,
) {
    suspend fun clearRecentSearches() {
        // The caller suspends until the clear finishes, then resumes in its own context.
        withContext(dispatchersProvider.ioDispatcher) {
            searchRepository.clearRecentSearches()
        }
    }
}
