/*
 * Defines the contract for one analytics backend: only track and type are abstract, and every
 * other hook has an empty default body, so an implementation overrides just what it uses.
 */
package analytics

import android.app.Activity
import android.app.Application
import android.content.Context
import app.analytics.AnalyticsProvider
import app.analytics.TrackingEvent
import tracking.TrackingPayload

/**
 * Sends tracking events to one analytics provider.
 *
 * @see app.analytics.CustomEvent
 * @see app.analytics.ScreenViewEvent
 */
interface AnalyticsTracker {

    /**
     * Suspending, so it must be called from a coroutine.
     */
    suspend fun track(trackingPoint: TrackingEvent)

    fun setUserProperties(payload: TrackingPayload) {
    }

    fun initialize(application: Application) {
    }

    fun identifyUser(payload: TrackingPayload) {
    }

    fun reset() {
    }

    fun attachContext(context: Context) {
    }

    val type: AnalyticsProvider

    fun trackActivity(activity: Activity) {
    }
}
