/*
 * Starts the AppsFlyer SDK and otherwise ignores analytics traffic: initialize configures the
 * shared AppsFlyerLib singleton, while activity tracking, event tracking and reset do nothing.
 */
package analytics

import android.app.Activity
import android.app.Application
import app.analytics.AnalyticsProvider
import app.analytics.TrackingEvent
import app.tracking.config.AppsFlyerConfiguration
import com.appsflyer.AppsFlyerLib

class AppsFlyerTrackingExecutor(private val configuration: AppsFlyerConfiguration) : AnalyticsTracker {

    override val type: AnalyticsProvider = AnalyticsProvider.APPSFLYER

    override fun initialize(application: Application) {
        // init must run before start, and the null argument means no conversion-data listener is
        // registered.
        AppsFlyerLib.getInstance().apply {
            init(configuration.devKey, null, application)
            setDebugLog(configuration.debugEnabled)
            start(application)
        }
    }

    override fun trackActivity(activity: Activity) {
    }

    override suspend fun track(trackingPoint: TrackingEvent) {
    }

    override fun reset() {
    }
}
