/*
 * Reports a pop-up banner view: one PopUpPosition promotion built from the banner id and URL, and
 * an OTHER screen event named PopupBanner with no vertical. Providers and the measurement group
 * come from Screen.ScreenDefaults.
 */
package app.analytics.screen

import app.analytics.AnalyticsProvider
import app.analytics.EventGroup
import app.analytics.Vertical
import app.model.PopUpPosition
import app.model.PromotionData
import app.model.ScreenData
import app.model.ScreenType

class PopupBannerScreen(
    private val bannerId: String,
    private val bannerUrl: String,
) : Screen {
    override val executorIds: Set<AnalyticsProvider>
        get() = Screen.ScreenDefaults.defaultExecutorIds(this)

    override val measurementOption: EventGroup
        get() = Screen.ScreenDefaults.defaultMeasurementOption(this)

    /**
     * The URL is reported as the promotion name and the creative is fixed, so only id and name
     * vary between instances. AppUpdateScreen builds the same shape with a different creative.
     */
    override val banners: List<PromotionData>
        get() =
            listOf(
                PromotionData(
                    id = bannerId,
                    creative = "vsadteSi",
                    name = bannerUrl,
                    position = PopUpPosition,
                ),
            )

    override val screenEvent: ScreenData
        get() =
            ScreenData(
                screenType = ScreenType.OTHER,
                screenName = "PopupBanner",
                error = null,
                vertical = Vertical.NO_VERTICAL,
                sportGameCode = null,
                productData = null,
                cartData = null,
                orderData = null,
            )
}
