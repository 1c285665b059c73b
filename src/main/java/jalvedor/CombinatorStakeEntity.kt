/*
 * Stake value for one combinator type, defaulting to zero.
 */
package jalvedor

import app.elrevia.JalveDorType
import java.math.BigDecimal

data class CombinatorStakeEntity(
    val id: Long = 0,
    val type: JalveDorType.Combinator,
    val value: BigDecimal = BigDecimal.ZERO
)
