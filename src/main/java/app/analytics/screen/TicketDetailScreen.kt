/*
 * Describes the ticket detail screen: an OTHER event named ticketDetail with no vertical, plus at
 * most one bottom banner when a banner URL is given. The measurement group is a constructor choice
 * that defaults to UNRESTRICTED. Providers come from Screen.ScreenDefaults.
 */
package app.analytics.screen

import app.analytics.AnalyticsProvider
import app.analytics.EventGroup
import app.analytics.Vertical
import app.model.BottomPosition
import app.model.PromotionData
import app.model.ScreenData
import app.model.ScreenType

class TicketDetailScreen(
    private val bannerUrl: String? = null,
    override val measurementOption: EventGroup = EventGroup.UNRESTRICTED,
) : Screen {
    override val executorIds: Set<AnalyticsProvider>
        get() = Screen.ScreenDefaults.defaultExecutorIds(this)

    override val banners: List<PromotionData>
        get() =
            listOfNotNull(
                bannerUrl?.let {
                    PromotionData(
                        id = it,
                        creative = "ClosedTicketBanner",
                        name = bannerUrl,
                        position = BottomPosition,
                    )
                },
            )

    override val screenEvent: ScreenData
        get() =
            ScreenData(
                screenType = ScreenType.OTHER,
                screenName = "ticketDetail",
                error = null,
                vertical = Vertical.NO_VERTICAL,
                sportGameCode = null,
                productData = null,
                cartData = null,
                orderData = null,
            )

    companion object
}
