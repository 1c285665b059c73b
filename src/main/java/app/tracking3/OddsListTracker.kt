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
) : Tracker2(trackingExecutor, dataCollectorFactory, remoteConfig) {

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
                key = "kurzovesazky.$filterValue",
                screenType = ScreenType.LIST,
                configuration = setOf(AnalyticsProvider.ATI, AnalyticsProvider.LOGGING, AnalyticsProvider.FACEBOOK),
                group = EventGroup.SCREEN_VIEW
            )
        )
    }
}
