/*
 * Sends login and push-notification events to the Dorsalin SDK. A successful login event fetches
 * the Firebase Messaging token, identifies the customer by logged-in player id with the token as a
 * property, then records an app login. Push tracking maps identifyUser to a clicked status and
 * setUserProperties to a delivered status, both built from the payload's campaign and action
 * fields. Every send is skipped while the SDK reports it is not initialized; initialize starts it
 * with the injected configuration.
 */
package analytics

import android.app.Application
import app.analytics.AnalyticsProvider
import app.analytics.CustomEvent
import app.analytics.ScreenViewEvent
import app.analytics.TrackingEvent
import analytics.TrackingEvent as EventKind
import tracking.TrackingPayload
import com.dorsalin.sdk.Dorsalin
import com.dorsalin.sdk.models.CustomerIds
import com.dorsalin.sdk.models.DorsalinConfiguration
import com.dorsalin.sdk.models.PropertiesList
import com.google.firebase.messaging.FirebaseMessaging

class DorsalinTrackingExecutor(
    private val dorsalin: Dorsalin,
    private val dorsalinConfiguration: DorsalinConfiguration,
    private val firebaseMessaging: FirebaseMessaging
) : AnalyticsTracker {

    override val type: AnalyticsProvider = AnalyticsProvider.DORSALIN

    private fun isLoginEvent(event: CustomEvent) =
        event.eventKind == EventKind.LOGIN_SUCCESS

    private fun trackLogin(event: CustomEvent) {
        // Both checks run before the token request, so non-login custom events and calls made
        // before init never touch Firebase Messaging.
        if (dorsalin.isInitialized && isLoginEvent(event)) {
            // The token arrives asynchronously; if the task fails the listener does nothing, so
            // neither the identification nor the login event is sent.
            firebaseMessaging.token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val propertiesMap = hashMapOf<String, Any>(
                        "fcm_token_sazkabet" to task.result
                    )

                    val customerProperties = PropertiesList(propertiesMap)

                    val customerIds = hashMapOf(
                        "player_id" to event.user.loggedId
                    )

                    dorsalin.identifyCustomer(
                        customerIds = CustomerIds(
                            customerIds
                        ),
                        properties = customerProperties
                    )

                    dorsalin.trackEvent(
                        properties = PropertiesList(hashMapOf()),
                        eventType = "app_login"
                    )
                }
            }
        }
    }

    /**
     * A null actionName becomes an empty string, the other payload values go in as given, and
     * os_name and platform are fixed to Android.
     */
    private fun trackPush(payload: TrackingPayload, status: String) {
        if (dorsalin.isInitialized) {
            dorsalin.trackEvent(
                properties = PropertiesList(
                    hashMapOf(
                        "status" to status,
                        "os_name" to "Android",
                        "platform" to "Android",
                        "campaign_id" to payload.campaignId,
                        "campaign_name" to payload.campaignName,
                        "action_type" to "mobile notification",
                        "action_id" to payload.actionId,
                        "action_name" to (payload.actionName ?: "")
                    )
                ),
                eventType = "sb_push_notification"
            )
        }
    }

    override fun initialize(application: Application) {
        dorsalin.init(application, dorsalinConfiguration)
    }

    override fun identifyUser(payload: TrackingPayload) {
        // Reports the payload's push as clicked; no user is identified from the payload here.
        trackPush(payload, "clicked")
    }

    override suspend fun track(trackingPoint: TrackingEvent) {
        // Only login custom events lead to a send; other TrackingEvent subtypes match no branch.
        when (trackingPoint) {
            is CustomEvent -> {
                trackLogin(trackingPoint)
            }
            is ScreenViewEvent -> {
                // Currently not tracked
            }
        }
    }

    override fun setUserProperties(payload: TrackingPayload) {
        // Reports the payload's push as delivered; no user properties are set.
        trackPush(payload, "delivered")
    }

    private companion object
}
