/*
 * Forwards a narrow subset of events to the MHub SDK: only CustomEvent instances whose category is
 * exactly "cmp" are turned into an MHubEvent and sent, and every other event is dropped.
 */
package analytics

import app.analytics.AnalyticsProvider
import app.analytics.CustomEvent
import app.analytics.TrackingEvent
import app.mhub.MHubEvent
import app.mhub.MHubSdk

/**
 * MHUB Sdk wrapper tracker
 */
class MhubTracker(
    private val sdk: MHubSdk
) : AnalyticsTracker {

    override val type: AnalyticsProvider = AnalyticsProvider.MHUB

    override suspend fun track(trackingPoint: TrackingEvent) {

        if (trackingPoint is CustomEvent) {
            if (trackingPoint.category == "cmp") {
                // The name joins category and action with a dot, so action "open" gives
                // "cmp.open"; a missing screen or app key becomes an empty string.
                MHubEvent(
                    eventName = trackingPoint.category + "." + trackingPoint.action,
                    eventLabel = trackingPoint.label,
                    eventProperty1 = trackingPoint.properties["1"],
                    appId = trackingPoint.app.id,
                    screenName = trackingPoint.screen?.name ?: "",
                    authKey = trackingPoint.appKey ?: ""
                ).run {
                    sdk.trackEvent(this)
                }
            }
        }
    }
}
