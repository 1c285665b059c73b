package app.tracking3

import analytics.AnalyticsTracker
import app.analytics.AnalyticsProvider
import app.analytics.EventGroup
import app.analytics.screen.BaseScreen
import app.model.ScreenType
import app.remoteconfig.RemoteConfig

/**
 * Tracker for the odds list screen, tracked with a dynamic filter value.
 */
class OddsListTracker(
    trackingExecutor: AnalyticsTracker,
    dataCollectorFactory: DataCollector.DataCollectorFactory,
    remoteConfig: RemoteConfig
) : Tracker(trackingExecutor, dataCollectorFactory, remoteConfig) {

    /**
     * Track a list screen view with a dynamic filter value.
     *
     * @param filterValue The filter value appended to the screen key
     */
    suspend fun trackOddsList(filterValue: String) {
        // Any filterValue is appended after the dot as given, so an empty value leaves a trailing
        // dot in the key. Always sent to the same three providers.
        trackInternal(
            BaseScreen(
                screenName = "kurzovesazky.$filterValue",
                screenType = ScreenType.LIST,
                executorIds = setOf(AnalyticsProvider.ATI, AnalyticsProvider.LOGGING, AnalyticsProvider.FACEBOOK),
                measurementOption = EventGroup.SCREEN_VIEW
            )
        )
    }
}
