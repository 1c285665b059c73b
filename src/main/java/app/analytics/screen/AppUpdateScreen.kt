/*
 * Describes the app-update prompt for analytics. It has one pop-up banner built from the promotion
 * id and update text, and an OTHER screen event named appUpdate with no vertical, game, cart or
 * order data. Providers and the measurement group come from Screen.ScreenDefaults.
 */
package app.analytics.screen

import app.analytics.AnalyticsProvider
import app.analytics.EventGroup
import app.analytics.Vertical
import app.model.PopUpPosition
import app.model.PromotionData
import app.model.ScreenData
import app.model.ScreenType

class AppUpdateScreen(
    private val promotionId: String,
    private val updateText: String,
) : Screen {
    override val executorIds: Set<AnalyticsProvider>
        get() = Screen.ScreenDefaults.defaultExecutorIds(this)

    override val measurementOption: EventGroup
        get() = Screen.ScreenDefaults.defaultMeasurementOption(this)

    /**
     * Each read builds a new list. updateText is reported as the banner name and the creative is
     * fixed, so two instances differ only in banner id and name.
     */
    override val banners: List<PromotionData>
        get() =
            listOf(
                PromotionData(
                    id = promotionId,
                    creative = "appUpdate",
                    name = updateText,
                    position = PopUpPosition,
                ),
            )

    override val screenEvent: ScreenData
        get() =
            ScreenData(
                screenType = ScreenType.OTHER,
                screenName = "appUpdate",
                error = null,
                vertical = Vertical.NO_VERTICAL,
                sportGameCode = null,
                productData = null,
                cartData = null,
                orderData = null,
            )

    companion object
}
