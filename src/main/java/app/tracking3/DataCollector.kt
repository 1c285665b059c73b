/*
 * Builds one tracking event from optional screen data and optional event data, adding consent and
 * app-level tracking data, and exposes the consent and tracking-provider interfaces by delegating
 * to the two injected providers. collect picks the event shape, then collectScreenView or
 * collectEvent loads the shared parts and assembles it.
 */
package app.tracking3

import app.analytics.CustomEvent
import app.analytics.defaultProviders
import app.analytics.ScreenViewEvent
import app.analytics.TrackingEvent
import app.analytics.screen.Screen
import app.analytics3.AnalyticsEvent
import app.consent.ConsentSource
import tracking2.TrackingProvider

/*
* Collect user and app related tracking data
* */
class DataCollector(
    private val userDataProvider: ConsentSource,
    /* Should be tracked for every event*/
    private val appDataProvider: TrackingProvider,
) : ConsentSource by userDataProvider,
    TrackingProvider by appDataProvider {

    class DataCollectorFactory(
        private val userDataProvider: ConsentSource,
        private val appDataProvider: TrackingProvider
    ) {
        /**
         * Each call returns a new DataCollector wired to the same two providers.
         */
        fun create(): DataCollector {
            return DataCollector(
                userDataProvider = userDataProvider,
                appDataProvider = appDataProvider
            )
        }
    }

    /**
     * Returns null when both inputs are null, a ScreenViewEvent when only the event is null, and a
     * CustomEvent otherwise, including when the screen is null but the event is set.
     */
    suspend fun collect(screenDataProvider: Screen?, eventDataProvider: AnalyticsEvent?): TrackingEvent? {
        return when {
            screenDataProvider == null && eventDataProvider == null -> null
            eventDataProvider == null -> {
                // The non-null assertion holds because the first branch already returned when both
                // were null.
                collectScreenView(screenDataProvider!!)
            }
            else -> {
                collectEvent(screenDataProvider, eventDataProvider)
            }
        }
    }


    private suspend fun collectEvent(screenDataProvider: Screen?, eventDataProvider: AnalyticsEvent):
        TrackingEvent {
        val consents = loadConsents()
        val trackingData = getTracking()
        val screenData = screenDataProvider?.screenEvent
        val bannerDataList = screenDataProvider?.banners ?: emptyList()
        // Without a screen, the event has no screen data and no banners, and goes to
        // defaultProviders.
        val analyticsTasks = screenDataProvider?.executorIds ?: defaultProviders
        // Missing label and value become empty strings and missing properties an empty map; the
        // trailing arguments are positional, so their order must match the CustomEvent
        // constructor.
        return eventDataProvider.let { eventData ->
            CustomEvent(
                app = trackingData,
                user = consents,
                screen = screenData,
                promotions = bannerDataList,
                executors = analyticsTasks,
                eventData.category,
                eventData.action,
                eventData.label ?: "",
                eventData.properties ?: emptyMap(),
                eventData.value ?: "",
                eventData.eventKind,
                eventData.detail
            )
        }
    }


    private suspend fun collectScreenView(screenDataProvider: Screen): TrackingEvent {
        return ScreenViewEvent(
            getTracking(),
            loadConsents(),
            screenDataProvider.screenEvent,
            screenDataProvider.banners,
            screenDataProvider.executorIds
        )
    }
}
