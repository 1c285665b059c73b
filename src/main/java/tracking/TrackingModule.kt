/*
 * The companion object turns TrackingConfiguration sections into the objects each tracking SDK
 * expects, or returns that SDK's shared instance. The interface declares no members, so all the
 * logic lives in the companion. Most functions are independent of one another.
 * provideSmartlookTracker is the exception: it must pass the project key to the facade before it
 * builds the tracker.
 */
package tracking

import android.content.Context
import analytics.SmartlookTracker
import app.facade.AnalyticsFacade
import app.tracking.config.AppsFlyerConfiguration
import app.tracking.config.TrackingConfiguration
import com.atinternet.tracker.ATInternet
import com.atinternet.tracker.Tracker
import com.dorsalin.sdk.Dorsalin
import com.dorsalin.sdk.models.DorsalinConfiguration
import com.google.firebase.analytics.FirebaseAnalytics
import timber.log.Timber

interface TrackingModule {

    companion object {

        fun provideAppsFlyerConfiguration(configuration: TrackingConfiguration): AppsFlyerConfiguration {
            return configuration.appsFlyerConfiguration
        }

        /**
         * The ATInternet default tracker is a shared instance, so each call reconfigures it. The
         * callback logs once the configuration has been applied.
         */
        fun provideAtInternetTracker(trackingConfiguration: TrackingConfiguration): Tracker {
            val atiConfiguration = trackingConfiguration.atiConfiguration
            return ATInternet.getInstance().defaultTracker.apply {
                setConfig(
                    hashMapOf<String, Any>(
                        "site" to atiConfiguration.siteId,
                        "log" to atiConfiguration.log,
                        "logSSL" to atiConfiguration.logSsl,
                        "domain" to atiConfiguration.domain,
                        "secure" to atiConfiguration.secure
                    ),
                    { Timber.i("Tracker initialized!") }
                )
            }
        }

        /**
         * Migrations added to this list run in list order. At present the list holds only the
         * AdForm cleanup.
         */
        fun provideTrackingMigration(adFormTrackingMigration: AdFormTrackingMigration): CompositeMigration {
            return CompositeMigration(listOf(adFormTrackingMigration))
        }

        /**
         * Dorsalin is a Kotlin object, so the singleton itself is injected.
         */
        fun provideDorsalin(): Dorsalin = Dorsalin

        /**
         * Maps the configuration fields onto the SDK's parameter names, for example
         * authorizationHeader to authorization. It also adds a fixed app_type property to every
         * event's default properties.
         */
        fun provideDorsalinConfiguration(configuration: TrackingConfiguration): DorsalinConfiguration {
            val dorsalinConfiguration = configuration.dorsalinConfiguration
            return DorsalinConfiguration(
                projectToken = dorsalinConfiguration.projectToken,
                authorization = dorsalinConfiguration.authorizationHeader,
                baseURL = dorsalinConfiguration.baseUrl,
                automaticSessionTracking = dorsalinConfiguration.automaticSessionTracking,
                automaticPushNotification = dorsalinConfiguration.automaticPushNotifications,
                defaultProperties = hashMapOf("app_type" to "example_app")
            )
        }

        /**
         * Returns the Firebase process-wide instance tied to the application.
         */
        fun provideFirebaseAnalytics(context: Context): FirebaseAnalytics {
            return FirebaseAnalytics.getInstance(context)
        }

        fun provideRemoteConfig(): com.google.firebase.remoteconfig.FirebaseRemoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()

        fun provideTrackingClient(): T9.c_2 = T9.c_2()

        /**
         * The project key goes into the facade's preferences before the tracker wraps that same
         * facade.
         */
        fun provideSmartlookTracker(configuration: TrackingConfiguration): SmartlookTracker {
            val analyticsFacade = AnalyticsFacade.getInstance()
            analyticsFacade.preferences.sendValue(configuration.smartlookConfiguration.projectKey)
            return SmartlookTracker(analyticsFacade)
        }
    }
}
