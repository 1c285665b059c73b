package Zf

import app.analytics.screen.Screen
import app.model.PopUpPosition
import app.model.PromotionData
import app.model.ScreenData
import app.model.ScreenType
import app.analytics.Vertical

/** A promotion shown on its own (no screen of its own): its one banner carries the name and creative. */
class Promotion(private val name: String, private val creative: String) : Screen {
    override val executorIds get() = Screen.ScreenDefaults.defaultExecutorIds(this)
    override val measurementOption get() = Screen.ScreenDefaults.defaultMeasurementOption(this)
    override val banners get() = listOf(PromotionData(id = name, name = name, creative = creative, position = PopUpPosition))
    override val screenEvent
        get() = ScreenData(
            screenType = ScreenType.OTHER, screenName = name, error = null, vertical = Vertical.NO_VERTICAL,
            sportGameCode = null, productData = null, cartData = null, orderData = null,
        )
}
