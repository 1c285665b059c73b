/*
 * Builds two fixed external URL strings by passing an authority step and a path step to the shared
 * compose helper. Each build switches to the IO dispatcher of the injected DispatcherSet, so
 * callers must invoke it from a coroutine.
 */
package cz.garrimex.sazkabet.user.myaccount

import app.settings.DispatcherSet
import app.uri.AuthorityStep
import app.uri.PathStep
import app.uri.UriStep
import app.uri.compose
import kotlinx.coroutines.withContext

class MyAccountLinksBuilder(
    private val dispatchersProvider: DispatcherSet
) {

    /**
     * The composed string is returned to the caller's own coroutine context after the IO work
     * finishes.
     */
    suspend fun buildContests(): String = withContext(dispatchersProvider.ioDispatcher) {
        compose(
            listOf<UriStep>(
                AuthorityStep("cdn.contests.example"),
                PathStep("betting-souteze/aplikace/")
            )
        )
    }

    suspend fun buildStats(): String = withContext(dispatchersProvider.ioDispatcher) {
        compose(
            listOf<UriStep>(
                AuthorityStep("s5.sir.sportradar.com"),
                PathStep("bettingstats/cs/")
            )
        )
    }
}
