/*
 * Pairs an error count with its possible win range and flags when that range is not a single
 * value.
 */
package jalvedor.errors

import java.math.BigDecimal

data class NumberOfErrorsWithPossibleWin(
    val numberOfErrors: Int,
    val minPossibleWin: BigDecimal,
    val maxPossibleWin: BigDecimal,
) {
    /**
     * BigDecimal equality also compares scale, so 1.0 and 1.00 count as different and mark the win
     * as variable.
     */
    val isVariableWin: Boolean = minPossibleWin != maxPossibleWin
}
