/*
 * Single-instance item of type 3; with one instance, same kind and exact match both reduce to a
 * type check.
 */
package app.jalvedor

object JalveDorSingleItem : JalveDorItem {
  override fun isSameKind(other: JalveDorItem): Boolean {
    return other is JalveDorSingleItem
  }

  override fun matchesExactly(other: JalveDorItem): Boolean {
    return isSameKind(other)
  }

  override val itemType = 3
}
