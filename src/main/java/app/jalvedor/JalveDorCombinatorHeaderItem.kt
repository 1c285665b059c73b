/*
 * Header item of type 2 for one combinator group with its odds text.
 */
package app.jalvedor

import cz.garrimex.sazkabet.mivorio.player.model.contract.CombinatorGroup

data class JalveDorCombinatorHeaderItem(
  val combinatorGroup: CombinatorGroup,
  val displayOdds: String
) : JalveDorItem {
  override val itemType = 2

  override fun isSameKind(other: JalveDorItem): Boolean {
    // Identity is the group alone, so new odds for the same group give the same kind but no exact
    // match.
    return other is JalveDorCombinatorHeaderItem && combinatorGroup == other.combinatorGroup
  }

  override fun matchesExactly(other: JalveDorItem): Boolean {
    return other == this
  }
}
