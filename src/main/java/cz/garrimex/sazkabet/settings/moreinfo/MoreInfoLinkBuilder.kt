/*
 * Builds web URLs for the more-info settings entries by listing URI steps (authority, tracking, a
 * path chosen per enum value and, for apps, a mobile-view step) and composing them on the injected
 * IO dispatcher.
 */
package cz.garrimex.sazkabet.settings.moreinfo

import app.settings.DispatcherSet
import app.tracking.TrackingStrategy
import app.uri.AuthorityStep
import app.uri.MobileViewStep
import app.uri.PathStep
import app.uri.compose
import kotlinx.coroutines.withContext

class MoreInfoLinkBuilder(
	private val schemeAndHostStrategy: AuthorityStep,
	private val trackingStrategy: TrackingStrategy,
	private val dispatchersProvider: DispatcherSet
) {

	/**
	 * App links differ from plain links only by the trailing MobileViewStep; the list order is the
	 * order handed to compose.
	 */
	suspend fun buildAppLink(app: AppType): String = withContext(dispatchersProvider.ioDispatcher) {
		val steps = listOf(
			schemeAndHostStrategy,
			trackingStrategy,
			PathStep(appPath(app)),
			MobileViewStep()
		)
		steps.compose()
	}

	suspend fun buildLink(app: LinkType): String = withContext(dispatchersProvider.ioDispatcher) {
		val steps = listOf(
			schemeAndHostStrategy,
			trackingStrategy,
			PathStep(linkPath(app)),
		)
		steps.compose()
	}

	/**
	 * The when is an expression with no else, so a new enum value won't compile until it gets a
	 * path here.
	 */
	private fun appPath(app: AppType): String {
		return when (app) {
			AppType.GARRIMEX_ONLINE -> "mobilni-aplikace/garrimex"
			AppType.GARRIMEX_HRY -> "mobilni-aplikace/sazkahry"
		}
	}

	private fun linkPath(app: LinkType): String {
		return when (app) {
			LinkType.GAME_PLANS -> "herni-plany"
			LinkType.RULES -> "sportovni-pravidla"
			LinkType.GAMING_LIMITS -> "zodpovedne-hrani/herni-limity"
			LinkType.RESPONSIBLE_GAMING -> "zodpovedne-hrani"
		}
	}
}
