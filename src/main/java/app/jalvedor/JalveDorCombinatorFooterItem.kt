/*
 * Summary item of type 5 with total stake, potential win and possible errors; any two footers are
 * the same kind, but exact match needs every value equal.
 */
package app.jalvedor

import jalvedor.errors.PossibleErrors
import java.math.BigDecimal

data class JalveDorCombinatorFooterItem(
  val totalStake: BigDecimal,
  val totalPotentialWin: BigDecimal,
  val possibleErrors: PossibleErrors
) : JalveDorItem {
  override val itemType = 5

  override fun isSameKind(other: JalveDorItem): Boolean {
    return other is JalveDorCombinatorFooterItem
  }

  override fun matchesExactly(other: JalveDorItem): Boolean {
    return other == this
  }
}
