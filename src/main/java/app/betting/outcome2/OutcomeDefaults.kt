package app.betting.outcome2

import java.math.BigDecimal

/** @suppress */
val DEFAULT_OUTCOME = Outcome()
/** @suppress */
val HUNDRED: BigDecimal = BigDecimal.valueOf(100)
