/*
 * Reports purchases and game screen views to Facebook App Events. initialize fully starts the
 * Facebook SDK, trackActivity creates a logger bound to the given activity, and track turns custom
 * events into purchase logs and screen views into a custom event carrying site, vertical and game
 * codes. Until trackActivity runs, or after reset, the logger is null and every log call is
 * silently skipped.
 */
package analytics

import android.app.Activity
import android.app.Application
import androidx.core.os.bundleOf
import app.analytics.AnalyticsProvider
import app.analytics.CustomEvent
import app.analytics.ScreenViewEvent
import app.analytics.TrackingEvent
import app.cart.CartData
import app.cart.OrderData
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import java.util.Currency
import nullsafe.ifBothNotNull

class FacebookTrackingExecutor : AnalyticsTracker {

    override val type: AnalyticsProvider = AnalyticsProvider.FACEBOOK

    private var facebookLogger: AppEventsLogger? = null

    private fun trackPurchase(trackingPoint: CustomEvent) {
        // Logs only when the screen supplies both order data and cart data; if either is null,
        // nothing is sent.
        ifBothNotNull(trackingPoint.screen?.getOrderData(), trackingPoint.screen?.getCartValue()) { orderData, cartData ->
                logPurchase(orderData, cartData)
            }
    }

    private fun logPurchase(orderData: OrderData, cartData: CartData) {
        // Joined with the default ", " separator, so products with ids 12 and 34 give "12, 34".
        val contents = cartData.products.joinToString {
            it.id
        }
        val params = bundleOf(
            "content_type" to "product",
            "currency" to "CZK",
            "content" to contents,
            "num_items" to cartData.products.size,
        )
        facebookLogger?.logPurchase(orderData.revenue, Currency.getInstance("CZK"), params)
    }

    private fun trackGameEvent(trackingPoint: ScreenViewEvent) {
        // siteCode joins domain and code with a dot, so domain cz and code web give cz.web.
        val params = bundleOf(
            "siteCode" to trackingPoint.app.domain + "." + trackingPoint.app.code,
            "verticalCode" to trackingPoint.screen.verticalCode.value,
            "gameCode" to trackingPoint.screen.gameCode.value
        )
        facebookLogger?.logEvent("GarrimexScope", params)
    }

    override fun initialize(application: Application) {
        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.setAutoLogAppEventsEnabled(true)
        FacebookSdk.fullyInitialize()
    }

    override fun trackActivity(activity: Activity) {
        facebookLogger = AppEventsLogger.newLogger(activity)
    }

    override suspend fun track(trackingPoint: TrackingEvent) {
        when (trackingPoint) {
            is CustomEvent -> {
                trackPurchase(trackingPoint)
            }
            is ScreenViewEvent -> {
                trackGameEvent(trackingPoint)
            }
        }
    }

    override fun reset() {
        facebookLogger = null
    }
}
