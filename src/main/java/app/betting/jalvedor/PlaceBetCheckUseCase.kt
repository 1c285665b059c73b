/*
 * Decides whether the user may place a bet. Login is checked before restriction, so a logged-out
 * user gets LoginRequired and isUserRestricted is never called.
 */
package app.betting.jalvedor

import app.settings.DispatcherSet
import app.user3.UserRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class PlaceBetCheckUseCase(
    private val userRepository: UserRepository,
    private val dispatchersProvider: DispatcherSet,
) {

    suspend fun checkPlaceBet(): JalveDorAccessState = withContext(dispatchersProvider.defaultDispatcher) {
        // first() reads the current login state once instead of observing it.
        return@withContext if (userRepository.observeIsUserLoggedIn().first().not()) {
            JalveDorAccessState.LoginRequired
        } else if (userRepository.isUserRestricted()) {
            JalveDorAccessState.UserIsRestricted
        } else {
            JalveDorAccessState.Valid
        }
    }
}
