/*
 * Builds the restrictions page URL by passing three steps to compose: the injected scheme-and-host
 * step, the tracking step and a fixed path step.
 */
package cz.garrimex.sazkabet.user.restrictions

import app.settings.DispatcherSet
import app.tracking.TrackingStrategy
import app.uri.AuthorityStep
import app.uri.PathStep
import app.uri.UriStep
import app.uri.compose
import javax.inject.Inject
import kotlinx.coroutines.withContext

class UserRestrictionsLinkBuilder @Inject constructor(
    private val schemeAndHostStrategy: AuthorityStep,
    private val trackingStrategy: TrackingStrategy,
    private val dispatchersProvider: DispatcherSet
) {
    /**
     * compose gets the steps in list order; the whole call runs on the IO dispatcher, so callers
     * on any thread may suspend on it.
     */
    suspend fun buildRestrictionsUrl() = withContext(dispatchersProvider.ioDispatcher) {
        compose(
            listOf<UriStep>(
                schemeAndHostStrategy,
                trackingStrategy,
                PathStep("centrum-podpory/online-hrani-na-garrimex-cz/muj-ucet/rejstrik-vyloucenych-osob")
            )
        )
    }
}
