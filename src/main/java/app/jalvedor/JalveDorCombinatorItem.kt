/*
 * Outcome row of type 1 inside a combinator group; same kind needs only the same outcome id, while
 * exact match also compares group and all outcome fields.
 */
package app.jalvedor

import cz.garrimex.sazkabet.mivorio.player.model.contract.CombinatorGroup

data class JalveDorCombinatorItem(
  override val outcomeItem: OutcomeItem,
  val combinatorGroup: CombinatorGroup
) : JalveDorItem, OutcomeProvider {
  override val itemType = 1

  private val outcomeId = outcomeItem.id
  /**
   * Read once at construction from the outcomeItem passed in.
   */
  val suspended = outcomeItem.suspended

  override fun isSameKind(other: JalveDorItem): Boolean {
    return other is JalveDorCombinatorItem && other.outcomeId == outcomeId
  }

  override fun matchesExactly(other: JalveDorItem): Boolean {
    return other == this
  }
}
