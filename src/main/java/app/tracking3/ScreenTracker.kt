/*
 * Forwards a screen, with an optional event, straight to the shared trackInternal path.
 */
package app.tracking3

import analytics.AnalyticsTracker
import app.analytics.screen.Screen
import app.analytics3.AnalyticsEvent
import app.remoteconfig.RemoteConfig

/**
 * Tracker for screen views, optionally with event data.
 */
class ScreenTracker(
    trackingExecutor: AnalyticsTracker,
    dataCollectorFactory: DataCollector.DataCollectorFactory,
    remoteConfig: RemoteConfig
) : Tracker(trackingExecutor, dataCollectorFactory, remoteConfig) {

    suspend fun trackScreen(
        screen: Screen?,
        event: AnalyticsEvent? = null
    ) {
        // Unlike AutoTracker, nothing here is tied to a lifecycle, so the caller's coroutine
        // decides when the call runs and whether it completes.
        trackInternal(
            screenDataProvider = screen,
            eventDataProvider = event
        )
    }
}
