/*
 * Writes each tracking event's toString output to Timber at info level and keeps every other hook
 * as the interface's no-op.
 */
package analytics

import app.analytics.AnalyticsProvider
import app.analytics.TrackingEvent
import timber.log.Timber

/**
 * Just a logger.
 */
class LoggingTracker : AnalyticsTracker {

    override val type: AnalyticsProvider = AnalyticsProvider.LOGGING
    override suspend fun track(trackingPoint: TrackingEvent) {
        Timber.i(trackingPoint.toString())
    }
}
