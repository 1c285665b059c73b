package app.tracking2

import app.analytics.CustomEvent
import com.atinternet.tracker.Tracker
import kotlin.random.Random

class PurchaseDispatcher(private val event: CustomEvent) : TrackingDispatcher() {
    /**
     * Upper bound is exclusive, so ids fall in 0 to 9999999999.
     */
    private fun generateCartId(): Long = Random.nextLong(10000000000)

    override fun dispatch(tracker: Tracker) {
        val parameters: Map<String, Any?> = buildParameters(event)

        // Extract cart and order data for purchase tracking
        val cartData = event.screen?.getCartValue()
        val orderData = event.screen?.getOrderData()

        // Random cart ID for this transaction
        val cartId = generateCartId()

        // Section 1: Transaction parameters
        val params: Map<String, Any?> = buildMap {
            orderData?.id?.let {
                put(
                    "transaction_id",
                    it
                )
            } // Unique transaction identifier/order ID
            put("transacton_status", 3)
            // Sent as the negation of betting. When betting is null, the key is left out.
            event.user.betting?.let {
                put(
                    "transacton_firstpurchase",
                    !it
                )
            } // Is this user's first purchase?
            orderData?.type?.let { put("shipping_delivery", "kurzovesazky.$it") }
            put("cart_id", cartId)                                 // Shopping cart ID (can be multiple products)
            put("cart_currency", "CZK")                            // Currency code (ISO 4217)
            // Both turnover keys carry the same revenue value.
            orderData?.revenue?.let {
                put("cart_turnovertaxincluded", it)                // Total transaction amount with tax
                put("cart_turnovertaxfree", it)
            }
            // Both counts equal the list size, e.g. 3 products give 3 and 3, because each product
            // is sent with quantity 1.
            cartData?.products?.let {
                put("cart_quantity", it.size)                      // Total number of products
                put("cart_nbdistinctproduct", it.size)             // Number of product types
            }
        }

        // Confirmation is queued before the product events. All of them go out with the single
        // dispatch at the end.
        tracker.Events().add(
            "transaction.confirmation",
            parameters + params
        )

        // Section 2: Individual product parameters
        cartData?.products?.forEach { product ->
            val productParams = buildMap {
                orderData?.id?.let { put("transaction_id", it) }

                put("cart_id", cartId)                                                // Shopping cart ID
                put("product_id", product.id)                                         // Unique product ID
                orderData?.type?.let { put("product_variant", it) }                   // Product type/variant
                put("product_\$", product.name)                                       // Product name
                put("product_brand", product.verticalCode.value)                      // Product brand
                put("product_discount", false)                                        // Apply discount to product?
                put("product_pricetaxincluded", product.price)                        // Price with tax
                put("product_pricetaxfree", product.price)                            // Price without tax
                put("product_currency", "CZK")                                        // Currency code (ISO 4217)
                put("product_stock", true)                                            // Product stock/availability
                put("product_quantity", 1)                                            // Quantity purchased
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

            tracker.Events().add(
                "product.purchased",
                parameters + productParams
            )
        }

        tracker.dispatch()
    }
}
