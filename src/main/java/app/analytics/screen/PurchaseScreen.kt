/*
 * Reports a completed purchase as a PURCHASE screen event in the BETS vertical, carrying the
 * bought products as cart data together with the order. Providers are listed explicitly, while the
 * measurement group comes from Screen.ScreenDefaults.
 */
package app.analytics.screen

import app.analytics.AnalyticsProvider
import app.analytics.EventGroup
import app.analytics.Vertical
import app.cart.CartData
import app.cart.OrderData
import app.cart.ProductData
import app.model.PromotionData
import app.model.ScreenData
import app.model.ScreenType

class PurchaseScreen(
    private val products: List<ProductData>,
    private val order: OrderData,
) : Screen {
    /**
     * Lists five providers explicitly instead of using Screen.ScreenDefaults, so purchases reach
     * ADFORM and FIREBASE as well as ATI, LOGGING and FACEBOOK.
     */
    override val executorIds: Set<AnalyticsProvider>
        get() =
            setOf(
                AnalyticsProvider.ATI,
                AnalyticsProvider.LOGGING,
                AnalyticsProvider.ADFORM,
                AnalyticsProvider.FIREBASE,
                AnalyticsProvider.FACEBOOK,
            )

    override val measurementOption: EventGroup
        get() = Screen.ScreenDefaults.defaultMeasurementOption(this)

    override val banners: List<PromotionData>
        get() = emptyList()

    override val screenEvent: ScreenData
        get() =
            ScreenData(
                screenType = ScreenType.PURCHASE,
                screenName = "kurzovesazkyVsazeno",
                error = null,
                vertical = Vertical.BETS,
                sportGameCode = null,
                productData = null,
                cartData = CartData(products = products),
                orderData = order,
            )
}
