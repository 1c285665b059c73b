/*
 * Reports a game detail screen to ATI, LOGGING and FACEBOOK under SCREEN_VIEW, with no banners.
 * The screen name and SportGameCode come from the two constructor strings.
 */
package app.analytics.screen

import app.analytics.AnalyticsProvider
import app.analytics.EventGroup
import app.analytics.SportGameCode
import app.analytics.Vertical
import app.model.PromotionData
import app.model.ScreenData
import app.model.ScreenType

class GameDetailScreen(
    private val screenPostfix: String,
    private val sportName: String,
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
                screenType = ScreenType.GAME_DETAIL,
                screenName = "kurzovesazkyDetail$screenPostfix",
                error = null,
                vertical = Vertical.NO_VERTICAL,
                sportGameCode = SportGameCode(sportName),
                productData = null,
                cartData = null,
                orderData = null,
            )
}
