/*
 * Holds an order's data together with the list of products that belong to it.
 */
package betting2

import app.cart.OrderData
import app.cart.ProductData

data class PlaceBetMetadata(
    val orderData: OrderData,
    val products: List<ProductData>,
)
