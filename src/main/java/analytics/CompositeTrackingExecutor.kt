/*
 * Fans each analytics call out to a set of provider trackers chosen once at startup. initialize
 * reads the stored user's web-marketing consent and always keeps the logging, ATI, Firebase and
 * mHub trackers. It adds Facebook, AppsFlyer and Dorsalin only with consent, and Smartlook only
 * with consent plus a random draw, then initializes that set. Later calls go to every enabled
 * tracker, except track, which reaches only the providers the event names.
 */
package analytics

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsProvider
import app.analytics.TrackingEvent
import app.consent.UserDbProvider
import app.bravovel.BravoVel
import tracking.TrackingPayload
import app.tracking2.AtiTrackingExecutor
import cz.garrimex.bravovel.model.LocalConsentStatus
import cz.garrimex.bravovel.model.Purpose
import kotlin.random.Random
import kotlinx.coroutines.runBlocking

class CompositeTrackingExecutor(
    private val loggingTrackingExecutor: LoggingTracker,
    private val atiTrackingExecutor: AtiTrackingExecutor,
    private val firebaseTrackingExecutor: FirebaseTrackingExecutor,
    private val dorsalinTrackingExecutor: DorsalinTrackingExecutor,
    private val mHubExecutor: MhubTracker,
    private val facebookTrackingExecutor: FacebookTrackingExecutor,
    private val smartlookTrackingExecutor: SmartlookTracker,
    private val appsFlyerTrackingExecutor: AppsFlyerTrackingExecutor,
    private val bravoVel: BravoVel,
    private val userDbProvider: UserDbProvider
) : AnalyticsTracker {

    override val type: AnalyticsProvider = AnalyticsProvider.UNKNOWN

    /**
     * Set only by initialize, so any other method called first throws
     * UninitializedPropertyAccessException, and a consent change after startup leaves the set
     * unchanged.
     */
    private lateinit var enabledExecutors: List<AnalyticsTracker>

    override fun initialize(application: Application) {
        ProcessLifecycleOwner.get().lifecycleScope
        // Blocks the calling thread until the consent lookup returns, so the tracker list is
        // complete before anything is initialized or tracked.
        val isMarketingAllowed = runBlocking {
            val userIds = userDbProvider.loadConsents()
            bravoVel.getConsent(
                playerId = userIds.loggedId,
                purpose = Purpose.WEB_MARKETING
            )
        }.status == LocalConsentStatus.CONSENTED

        // listOfNotNull drops the trackers whose takeIf returned null; nextInt(0, 100) yields 0 to
        // 99, so only draws 0 to 4 keep Smartlook.
        enabledExecutors = listOfNotNull(
            loggingTrackingExecutor,
            atiTrackingExecutor,
            firebaseTrackingExecutor,
            mHubExecutor,
            facebookTrackingExecutor.takeIf { isMarketingAllowed },
            appsFlyerTrackingExecutor.takeIf { isMarketingAllowed },
            dorsalinTrackingExecutor.takeIf { isMarketingAllowed },
            // Smartlook is enabled only for a 5 % sample of consenting users
            smartlookTrackingExecutor.takeIf { isMarketingAllowed && Random.nextInt(0, 100) < 5 }
        )
        enabledExecutors.forEach { it.initialize(application) }
    }

    override fun identifyUser(payload: TrackingPayload) {
        enabledExecutors.forEach { it.identifyUser(payload) }
    }

    override fun trackActivity(activity: Activity) {
        enabledExecutors.forEach { it.trackActivity(activity) }
    }

    override fun attachContext(context: Context) {
        enabledExecutors.forEach { it.attachContext(context) }
    }

    override suspend fun track(trackingPoint: TrackingEvent) {
        // An event listing only FIREBASE reaches just the Firebase tracker, and a listed provider
        // that was not enabled is skipped; calls run one after another.
        enabledExecutors.filter { it.type in trackingPoint.executors }
            .forEach { it.track(trackingPoint) }
    }

    override fun setUserProperties(payload: TrackingPayload) {
        enabledExecutors.forEach { it.setUserProperties(payload) }
    }

    override fun reset() {
        enabledExecutors.forEach { it.reset() }
    }
}
