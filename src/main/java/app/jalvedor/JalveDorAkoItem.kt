/*
 * Wraps one outcome as a list item of type 0; two items are the same kind when their outcome ids
 * match, whatever else changed.
 */
package app.jalvedor

data class JalveDorAkoItem(
  override val outcomeItem: OutcomeItem
) : JalveDorItem, OutcomeProvider {
  override val itemType = 0

  private val outcomeId = outcomeItem.id
  private val suspended = outcomeItem.suspended

  override fun matchesExactly(other: JalveDorItem): Boolean {
    // Data-class equality compares only outcomeItem, the sole constructor property.
    return other == this
  }

  override fun isSameKind(other: JalveDorItem): Boolean {
    return other is JalveDorAkoItem && other.outcomeId == outcomeId
  }
}
