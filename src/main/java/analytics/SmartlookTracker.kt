/*
 * Starts Smartlook when initialize is called, and while tracking reacts only to a CustomEvent
 * whose eventKind is LOGIN_SUCCESS, passing that event's logged user id to the Smartlook user
 * object.
 */
package analytics

import android.app.Application
import app.analytics.AnalyticsProvider
import app.analytics.CustomEvent
import app.analytics.ScreenViewEvent
import app.analytics.TrackingEvent
import app.facade.AnalyticsFacade
import analytics.TrackingEvent as EventKind

/**
 * Tracker backed by Smartlook; reacts to successful logins.
 *
 * @see CustomEvent
 */
class SmartlookTracker(private val smartlook: AnalyticsFacade) : AnalyticsTracker {

    override val type: AnalyticsProvider = AnalyticsProvider.SMARTLOOK

    override fun initialize(application: Application) {
        smartlook.start()
    }

    override suspend fun track(trackingPoint: TrackingEvent) {
        // Event types other than CustomEvent cause no Smartlook call.
        when (trackingPoint) {
            is CustomEvent -> {
                // eventKind is compared with the analytics.TrackingEvent values, imported as
                // EventKind so they do not clash with app.analytics.TrackingEvent.
                if (trackingPoint.eventKind == EventKind.LOGIN_SUCCESS) {
                    smartlook.user.run {

                        setUserId(trackingPoint.user.loggedId)
                        clearUser()

                    }
                }
            }

            is ScreenViewEvent -> {

            }
        }
    }
}
