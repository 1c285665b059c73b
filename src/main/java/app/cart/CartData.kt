/*
 * Wraps the list of products held in a cart.
 */
package app.cart

data class CartData(
    val products: List<ProductData>,
)
