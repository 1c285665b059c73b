/*
 * Stake row of type 4 for one combinator type, holding line count, stake, price and odds; same
 * kind means the same stakeType.
 */
package app.jalvedor

import app.elrevia.JalveDorType
import java.math.BigDecimal

data class JalveDorCombinatorStakeItem(
  val stakeType: JalveDorType.Combinator,
  val numberOfLines: Int,
  val stake: BigDecimal,
  val price: BigDecimal,
  val odds: BigDecimal
) : JalveDorItem {
  /**
   * Declared outside the constructor, so equals, hashCode and copy ignore it and matchesExactly
   * never sees it change.
   */
  var selectedLines: Int? = null

  override val itemType = 4
  override fun isSameKind(other: JalveDorItem): Boolean {
    return other is JalveDorCombinatorStakeItem && other.stakeType == stakeType
  }

  override fun matchesExactly(other: JalveDorItem): Boolean {
    return other == this
  }
}
