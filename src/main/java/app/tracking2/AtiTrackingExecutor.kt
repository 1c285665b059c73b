/*
 * Adapts an AT Internet Tracker to the app's AnalyticsTracker interface. Only attachContext and
 * track do their own work; initialize, identifyUser, trackActivity, setUserProperties and reset
 * defer to the interface defaults through super. track picks a dispatcher for each event through
 * TrackingDispatcher.Factory and hands it the shared tracker.
 */
package app.tracking2

import analytics.AnalyticsTracker
import android.app.Activity
import android.app.Application
import android.content.Context
import app.analytics.AnalyticsProvider
import app.analytics.TrackingEvent
import tracking.TrackingPayload
import com.atinternet.tracker.Debugger
import com.atinternet.tracker.Tracker
import kotlinx.coroutines.runBlocking
import tracking.persistence.TrackingPreferences

class AtiTrackingExecutor(
    private val tracker: Tracker,
    private val trackingPreferences: TrackingPreferences
) : AnalyticsTracker {
    override val type: AnalyticsProvider = AnalyticsProvider.ATI

    override fun initialize(application: Application) =
        super.initialize(application)

    override fun identifyUser(payload: TrackingPayload) =
        super.identifyUser(payload)

    override fun trackActivity(activity: Activity) =
        super.trackActivity(activity)

    /**
     * runBlocking holds the calling thread until the preference read returns, so the Debugger is
     * created only when the stored preference is on.
     */
    override fun attachContext(context: Context) = runBlocking {
        if (trackingPreferences.getAtiDebuggerEnabled()) {
            Debugger.create(context, tracker)
        }
    }

    override suspend fun track(trackingPoint: TrackingEvent) =
        TrackingDispatcher.Factory(trackingPoint).create().dispatch(tracker)

    override fun setUserProperties(payload: TrackingPayload) =
        super.setUserProperties(payload)

    override fun reset() = super.reset()
}
