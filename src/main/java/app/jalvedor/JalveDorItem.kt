/*
 * Closed set of list items: isSameKind tests identity, matchesExactly tests content.
 */
package app.jalvedor

sealed interface JalveDorItem {
  fun isSameKind(other: JalveDorItem): Boolean
  fun matchesExactly(other: JalveDorItem): Boolean
  fun mergeWith(other: JalveDorItem): Any? = null

  val itemType: Int
}
