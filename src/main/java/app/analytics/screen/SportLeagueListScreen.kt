/*
 * Reports a league list for a sport to ATI, LOGGING and FACEBOOK under SCREEN_VIEW, with no
 * banners. The sport and league names build the screen name, and the sport also becomes the
 * SportGameCode.
 */
package app.analytics.screen

import app.analytics.AnalyticsProvider
import app.analytics.EventGroup
import app.analytics.SportGameCode
import app.analytics.Vertical
import app.model.PromotionData
import app.model.ScreenData
import app.model.ScreenType
import app.text.capitalizeWords
import app.text.removeAccents

class SportLeagueListScreen(
    private val sportName: String,
    private val leagueName: String,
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
                screenName = "kurzovesazky$sportName.${leagueName.removeAccents().capitalizeWords()}",
                error = null,
                vertical = Vertical.NO_VERTICAL,
                sportGameCode = SportGameCode(sportName),
                productData = null,
                cartData = null,
                orderData = null,
            )
}
