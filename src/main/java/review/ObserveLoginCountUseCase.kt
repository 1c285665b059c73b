/*
 * Counts logins into the review store by collecting the user stream. Only logged-in states pass,
 * and a repeat of the same login timestamp is dropped, so each new session adds one. The upstream
 * runs on the IO dispatcher.
 */
package review

import app.settings.DispatcherSet
import app.user3.UserRepository
import review.store.ReviewDataStore
import user.session.LoggedUser
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn

class ObserveLoginCountUseCase(
    private val userRepository: UserRepository,
    private val reviewDataStore: ReviewDataStore,
    private val dispatchersProvider: DispatcherSet,
) {
    /**
     * Returns only when the user flow completes or the calling coroutine is cancelled.
     */
    suspend operator fun invoke() {
            userRepository.observeUser()
                .filterIsInstance<LoggedUser>()
                // Count each login session once, keyed by its login timestamp
                .distinctUntilChangedBy { it.loggedInTimestamp }
                .flowOn(dispatchersProvider.ioDispatcher)
                .collect {
                    reviewDataStore.increaseLoginCount()
                }
    }
}
