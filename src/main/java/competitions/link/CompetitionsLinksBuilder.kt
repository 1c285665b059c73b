/*
 * Builds the web link for a competition by assembling a list of URI steps and composing them. The
 * list always starts with an authority step for the configured host, followed by one path step
 * chosen by the competition's kind and category. The work runs on the default dispatcher.
 */
package competitions.link

import app.competitions2.Competition
import app.competitions2.CompetitionsConfiguration
import app.settings.DispatcherSet
import app.uri.AuthorityStep
import app.uri.PathStep
import app.uri.UriStep
import app.uri.compose
import kotlinx.coroutines.withContext
import status.ProductType

class CompetitionsLinksBuilder(
    private val configuration: CompetitionsConfiguration,
    private val dispatchersProvider: DispatcherSet,
    /** The competitions' web host (the setting competitionsCdnAuthority). */
    private val cdnAuthority: String,
) {
    /**
     * Created on first use and then reused for every link.
     */
    private val cdnClient by lazy {
        createCdnClient()
    }

    private fun createCdnClient() =
        AuthorityStep(cdnAuthority)

    suspend fun buildContest(
        contest: Competition
    ) = withContext(dispatchersProvider.defaultDispatcher) {
        val steps = mutableListOf<UriStep>().apply {
            add(cdnClient)

            add(
                when (contest) {
                    is Competition.All -> {
                        // Every `All` competition gets this same fixed path, with no slug and no
                        // trailing slash.
                        PathStep("contests-hub/aplikace")
                    }
                    is Competition.Remote -> {
                        // Tip contests put the slug before the application segment
                        if (contest.category == ProductType.TIP_CONTEST) {
                            // For example, slug "x" and linkApplication "app" give the path
                            // "x/app/".
                            PathStep("${contest.slug}/${configuration.linkApplication}/")
                        } else {
                            // With the same values this gives "contests-hub/app/x/".
                            PathStep("contests-hub/${configuration.linkApplication}/${contest.slug}/")
                        }
                    }
                }
            )
        }.toList()

        steps.compose()
    }
}
