package app.model

import app.analytics.GameCode
import app.analytics.NoGameCode
import app.analytics.Vertical
import app.cart.CartData
import app.cart.OrderData

/**
 * [verticalCode] has no default, so it must always be passed.
 */
public data class ScreenData(
    val type: ScreenType,
    val name: String,
    val error: ErrorData? = null,
    val verticalCode: Vertical,
    val gameCode: GameCode = NoGameCode,
    val gameAccessibility: GameAccessibility = GameAccessibility.ONLINE,
    private var cartData: CartData? = null,
    private var orderData: OrderData? = null
) {
    /**
     * The only read access to private [cartData]; null when none was passed.
     */
    fun getCartValue(): CartData? {
        return cartData
    }

    fun getOrderData(): OrderData? {
        return orderData
    }
}
