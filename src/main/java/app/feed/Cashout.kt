/*
 * Holds whether a cashout is offered and its amount, which may be null.
 */
package app.feed

import java.math.BigDecimal

data class Cashout(
    val available: Boolean,
    val value: BigDecimal?
) {
    companion object
}
