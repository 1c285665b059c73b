/*
 * Holds a combinator group with its total odds, which default to zero.
 */
package jalvedor

import cz.garrimex.sazkabet.mivorio.player.model.contract.CombinatorGroup
import java.math.BigDecimal

data class CombinatorGroupEntity(
    val id: Long = 0,
    val combinatorGroup: CombinatorGroup,
    val totalOdds: BigDecimal = BigDecimal.ZERO
)
