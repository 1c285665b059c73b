/*
 * Wraps a single product into cart data on an OTHER screen event in the BETS vertical. Providers
 * and the measurement group come from Screen.ScreenDefaults, and no banners are reported.
 */
package app.analytics.screen

import app.analytics.AnalyticsProvider
import app.analytics.EventGroup
import app.analytics.Vertical
import app.cart.CartData
import app.cart.ProductData
import app.model.PromotionData
import app.model.ScreenData
import app.model.ScreenType

class ProductBetScreen(
    private val productData: ProductData,
) : Screen {
    override val executorIds: Set<AnalyticsProvider>
        get() = Screen.ScreenDefaults.defaultExecutorIds(this)

    override val measurementOption: EventGroup
        get() = Screen.ScreenDefaults.defaultMeasurementOption(this)

    override val banners: List<PromotionData>
        get() = emptyList()

    override val screenEvent: ScreenData
        get() =
            ScreenData(
                screenType = ScreenType.OTHER,
                screenName = "",
                error = null,
                vertical = Vertical.BETS,
                sportGameCode = null,
                productData = null,
                cartData = CartData(products = listOf(productData)),
                orderData = null,
            )
}
