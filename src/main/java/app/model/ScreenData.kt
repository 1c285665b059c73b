/*
 * Describes a tracked screen by its type, name, optional error, vertical and game context. It also
 * holds cart and order data, which callers can read only through the two getters. Defaults fill in
 * NoGameCode and ONLINE accessibility.
 */
package app.model

import app.analytics.GameCode
import app.analytics.NoGameCode
import app.analytics.Vertical
import app.cart.CartData
import app.cart.OrderData
import app.cart.ProductData

/**
 * cartData and orderData are private vars, yet still count in equals, hashCode and copy.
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
     * The form the tracked screens build it in; a null sportGameCode is NoGameCode. No screen
     * passes productData, and it is not kept.
     */
    constructor(
        screenType: ScreenType,
        screenName: String,
        error: ErrorData?,
        vertical: Vertical,
        sportGameCode: GameCode?,
        productData: ProductData?,
        cartData: CartData?,
        orderData: OrderData?
    ) : this(screenType, screenName, error, vertical, sportGameCode ?: NoGameCode, cartData = cartData, orderData = orderData)

    /**
     * Returns the stored cart data, or null when none was given.
     */
    fun getCartValue(): CartData? {
        return cartData
    }

    fun getOrderData(): OrderData? {
        return orderData
    }
}
