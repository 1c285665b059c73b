/*
 * Holds an order's id, type and revenue as a BigDecimal amount.
 */
package app.cart

import java.math.BigDecimal

data class OrderData(
    val id: String,
    val revenue: BigDecimal,
    val type: String,
)
