/*
 * Reports a product switch as one "category.action" event whose shared parameters are extended
 * with product fields taken from the first product of the screen's cart. Order type, the fixed
 * flags and quantity are always written when available, while the product-specific keys are
 * written only when the cart has a product. Every value comes from the event's screen, so a
 * missing screen yields only the fixed product keys.
 */
package app.tracking2

import app.analytics.CustomEvent
import com.atinternet.tracker.Tracker

class SwitchProductDispatcher(private val event: CustomEvent) : TrackingDispatcher() {
    override fun dispatch(tracker: Tracker) {
        val parameters: Map<String, Any?> = buildParameters(event)

        // Extract cart and order data
        val cartData = event.screen?.getCartValue()
        // A null screen makes both cartData and orderData null, so the variant key and every
        // product-specific key below are dropped.
        val orderData = event.screen?.getOrderData()

        // First product of the cart
        val product = cartData?.products?.firstOrNull()

        // Product parameters
        val productParams = buildMap {
            // Skipped when there is no order or its type is null; the four fixed keys below are
            // always written.
            orderData?.type?.let { put("product_variant", it) }                   // Product type/variant
            put("product_discount", false)                                        // Apply discount to product?
            put("product_currency", "CZK")                                        // Currency code (ISO 4217)
            put("product_stock", true)                                            // Product stock/availability
            put("product_quantity", 1)                                            // Quantity purchased
            // With no cart, no products, or an empty list, the map holds at most five keys:
            // variant, discount, currency, stock and quantity.
            if (product != null) {
                put("product_id", product.id)                                     // Unique product ID
                // The escaped \$ gives the literal key "product_$"; here it carries the game code,
                // while PurchaseDispatcher puts the product name under the same key.
                put("product_\$", product.gameCode.value)
                put("product_brand", product.verticalCode.value)                  // Product brand
                put("product_pricetaxincluded", product.price)                    // Price with tax
                put("product_pricetaxfree", product.price)                        // Price without tax
                put(
                    "product_category1",
                    "${product.verticalCode.value}.${product.gameCode.value}"
                ) // Vertical + Game category
                put(
                    "product_category2",
                    product.gameCode.value
                )                      // Game/League name
                put(
                    "product_category3",
                    product.leagueName
                )                              // Game/League name
                put(
                    "product_category4",
                    product.marketName
                )                               // Market name
                put(
                    "product_category5",
                    product.eventName
                )                                // Event name
            }

        }

        // The product map is on the right of +, so any key it shares with the shared parameters
        // takes its value from productParams.
        tracker.Events().add(
            "${event.category}.${event.action}",
            parameters + productParams
        )

        // The event is only queued by add; this call sends it.
        tracker.dispatch()
    }
}
