/*
 * Holds the amount of a cashout offer as a decimal value.
 */
package app.bet2

import java.math.BigDecimal

data class CashoutOffer(

        val value: BigDecimal
)
