/*
 * Holds one system part of a combi bet: its bet type reference, stake and line count.
 */
package cz.garrimex.sazkabet.betting.placebet

import betting.CombiBetTypeRef
import java.math.BigDecimal

data class CombiSystemBet(
    val combiBetTypeRef: CombiBetTypeRef,
    val stake: BigDecimal,
    val lines: Int,
)
