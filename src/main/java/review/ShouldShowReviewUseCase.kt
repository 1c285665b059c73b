/*
 * Decides whether to show the review onboarding by reading four inputs on the IO dispatcher and
 * requiring all of them to be true.
 */
package review

import app.settings.DispatcherSet
import mivorio.auth.prompt.AuthPrompt
import remote.RemoteFlagSource
import review.store.ReviewDataStore
import kotlinx.coroutines.withContext

class ShouldShowReviewUseCase(
    private val reviewDataStore: ReviewDataStore,
    private val reviewProcess: AuthPrompt,
    private val configRepository: RemoteFlagSource,
    private val dispatchersProvider: DispatcherSet,
) {
    suspend operator fun invoke(): Boolean {
        return withContext(dispatchersProvider.ioDispatcher) {
            val loginCount = reviewDataStore.getLoginCount()
            val shouldShowForPlatform = configRepository.fetchFlag()
            val wasShownBefore = reviewDataStore.wasReviewOnboardingShown()
            val isUserRepeated = reviewProcess.needsPrompt()

            // All four values are fetched before this check, so short-circuiting skips no fetch.
            // For example, a login count of 2 yields false even when every other condition is
            // true.
            loginCount >= MINIMUM_LOGIN_COUNT
                    && !wasShownBefore
                    && shouldShowForPlatform
                    && isUserRepeated
        }
    }

    companion object {
        private const val MINIMUM_LOGIN_COUNT = 3
    }
}
