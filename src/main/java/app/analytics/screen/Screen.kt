/*
 * Contract every analytics screen implements: which providers receive it, its measurement group,
 * its promotion banners and its screen event. ScreenDefaults supplies shared values to
 * implementations that delegate to it.
 */
package app.analytics.screen

import app.analytics.AnalyticsProvider
import app.analytics.defaultProviders
import app.analytics.EventGroup
import app.model.PromotionData
import app.model.ScreenData

interface Screen {
    val executorIds: Set<AnalyticsProvider>
    val measurementOption: EventGroup
    val banners: List<PromotionData>
    val screenEvent: ScreenData

    // Default values shared by screens that do not specify their own
    object ScreenDefaults {
        /**
         * Both helpers return the same value for every screen. The measurement default is
         * UNRESTRICTED, matching BaseScreen's default.
         */
        fun defaultExecutorIds(screen: Screen) =
            defaultProviders

        fun defaultMeasurementOption(screen: Screen) =
            EventGroup.UNRESTRICTED
    }
}
