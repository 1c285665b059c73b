package app.betting.outcome2

import java.math.BigDecimal

/**
 * Odds from [hundred] upward are shown as whole numbers.
 */
object OutcomeDefaults {
    val hundred: BigDecimal = BigDecimal(100)
}
