/*
 * Stores one search string as a recent search through the repository, on the I/O dispatcher.
 */
package search.usecase

import app.search.SearchRepository
import app.settings.DispatcherSet
import kotlinx.coroutines.withContext

class SaveRecentSearchUseCase(
    private val searchRepository: SearchRepository,
    private val dispatchersProvider: DispatcherSet,
) {
    suspend fun saveRecentSearch(value: String) {
        // The caller suspends until the insert completes.
        withContext(dispatchersProvider.ioDispatcher) {
            searchRepository.insertRecentSearch(value)
        }
    }
}
