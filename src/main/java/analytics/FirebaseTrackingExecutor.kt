/*
 * Logs a Firebase "Bet" event for each tracked event whose screen carries order data, with the
 * revenue as a double, the currency fixed to CZK and the order id as the transaction id.
 */
package analytics

import androidx.core.os.bundleOf
import app.analytics.AnalyticsProvider
import app.analytics.TrackingEvent
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseTrackingExecutor(
    private val firebaseAnalytics: FirebaseAnalytics
): AnalyticsTracker {

    override val type: AnalyticsProvider = AnalyticsProvider.FIREBASE

    override suspend fun track(trackingPoint: TrackingEvent) {
        // Events without a screen or without order data log nothing.
        trackingPoint.screen?.getOrderData()?.let { data ->
            firebaseAnalytics.logEvent(
                "Bet",
                bundleOf(
                    "value" to data.revenue.toDouble(),
                    "currency" to "CZK",
                    "transactionId" to data.id
                )
            )
        }
    }
}
