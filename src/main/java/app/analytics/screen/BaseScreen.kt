/*
 * Open base for screens that report no banners and a plain screen event. Subclasses such as
 * TicketCheckoutScreen pass type, name and options through the constructor instead of overriding
 * properties.
 */
package app.analytics.screen

import app.analytics.AnalyticsProvider
import app.analytics.EventGroup
import app.analytics.Vertical
import app.model.PromotionData
import app.model.ScreenData
import app.model.ScreenType

open class BaseScreen(
    private val screenType: ScreenType,
    private val screenName: String,
    private val relatedToBetting: Boolean = false,
    override val executorIds: Set<AnalyticsProvider> = setOf(AnalyticsProvider.ATI, AnalyticsProvider.LOGGING),
    override val measurementOption: EventGroup = EventGroup.UNRESTRICTED,
) : Screen {
    override val banners: List<PromotionData>
        get() = emptyList()

    override val screenEvent: ScreenData
        get() =
            ScreenData(
                screenType = screenType,
                screenName = screenName,
                error = null,
                vertical = if (relatedToBetting) Vertical.BETS else Vertical.NO_VERTICAL,
                sportGameCode = null,
                productData = null,
                cartData = null,
                orderData = null,
            )
}
