/*
 * Singleton describing the tickets list: a LIST screen event in the BETS vertical plus one fixed
 * in-list cashout banner. Providers and the measurement group are taken from
 * Screen.ScreenDefaults. With no constructor state, every read returns equal values.
 */
package app.analytics.screen

import app.analytics.AnalyticsProvider
import app.analytics.EventGroup
import app.analytics.Vertical
import app.model.InListPosition
import app.model.PromotionData
import app.model.ScreenData
import app.model.ScreenType

object MyTicketsScreen : Screen {
    override val executorIds: Set<AnalyticsProvider>
        get() = Screen.ScreenDefaults.defaultExecutorIds(this)

    override val measurementOption: EventGroup
        get() = Screen.ScreenDefaults.defaultMeasurementOption(this)

    /**
     * All banner fields are constants, so the same cashout promotion with the literal name N/A is
     * reported every time this screen is tracked.
     */
    override val banners: List<PromotionData>
        get() =
            listOf(
                PromotionData(
                    id = "cashout",
                    creative = "cashout",
                    name = "N/A",
                    position = InListPosition,
                ),
            )

    override val screenEvent: ScreenData
        get() =
            ScreenData(
                screenType = ScreenType.LIST,
                screenName = "MojeTikety",
                error = null,
                vertical = Vertical.BETS,
                sportGameCode = null,
                productData = null,
                cartData = null,
                orderData = null,
            )
}
