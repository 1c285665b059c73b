/*
 * Reports a live LIST screen to ATI, LOGGING and FACEBOOK under SCREEN_VIEW, with no banners,
 * vertical or game code. The optional sport name only shapes the screen name.
 */
package app.analytics.screen

import app.analytics.AnalyticsProvider
import app.analytics.EventGroup
import app.analytics.Vertical
import app.model.PromotionData
import app.model.ScreenData
import app.model.ScreenType

class LiveListScreen(
    private val sportName: String?,
) : Screen {
    override val executorIds: Set<AnalyticsProvider>
        get() = setOf(AnalyticsProvider.ATI, AnalyticsProvider.LOGGING, AnalyticsProvider.FACEBOOK)

    override val measurementOption: EventGroup
        get() = EventGroup.SCREEN_VIEW

    override val banners: List<PromotionData>
        get() = emptyList()

    override val screenEvent: ScreenData
        get() =
            ScreenData(
                screenType = ScreenType.LIST,
                screenName = "kurzovesazkyLive${sportName.orEmpty()}",
                error = null,
                vertical = Vertical.NO_VERTICAL,
                sportGameCode = null,
                productData = null,
                cartData = null,
                orderData = null,
            )
}
