/*
 * Builds the review feature's objects by hand: a ReviewDataStore comes first and is then passed
 * into both use cases, so callers should hand the same store instance to each. The login-count use
 * case also takes the user repository, and the show-review use case also takes an AuthPrompt and a
 * remote flag source.
 */
package review.factory

import android.content.Context
import app.settings.DispatcherSet
import app.user3.UserRepository
import mivorio.auth.prompt.AuthPrompt
import remote.RemoteFlagSource
import review.ObserveLoginCountUseCase
import review.ShouldShowReviewUseCase
import review.store.ReviewDataStore

object ReviewFactory {
     fun createReviewDataStore(
        context: Context,
        dispatchersProvider: DispatcherSet
    ) = ReviewDataStore(
        context = context,
        dispatchersProvider = dispatchersProvider
    )

    /**
     * Returns an ObserveLoginCountUseCase wired to the user repository and the shared store.
     */
    fun createReviewRepository(
        userRepository: UserRepository,
        reviewDataStore: ReviewDataStore,
        dispatchersProvider: DispatcherSet
    ) = ObserveLoginCountUseCase(
            userRepository = userRepository,
            reviewDataStore = reviewDataStore,
            dispatchersProvider = dispatchersProvider
        )

    fun createReviewViewModel(
        reviewDataStore: ReviewDataStore,
        reviewProcess: AuthPrompt,
        configRepository: RemoteFlagSource,
        dispatchersProvider: DispatcherSet
    ) =
        ShouldShowReviewUseCase(
            reviewDataStore = reviewDataStore,
            reviewProcess = reviewProcess,
            configRepository = configRepository,
            dispatchersProvider = dispatchersProvider
        )
}
