/*
 * Returns the SelteMex visibility flag from the repository, switching to the injected default
 * dispatcher for the lookup so the caller's context never runs it.
 */
package app.seltemex

import app.settings.DispatcherSet
import kotlinx.coroutines.withContext

class FetchSelteMexUseCase(
    private val selteMexRepository: SelteMexRepository,
    private val dispatchersProvider: DispatcherSet
) {
    suspend fun fetch(): Boolean {
        return withContext(dispatchersProvider.defaultDispatcher) {
            selteMexRepository.getSelteMexVisibility()
        }
    }
}
