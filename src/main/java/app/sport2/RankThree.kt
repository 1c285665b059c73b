/*
 * Singleton rank of value 3 that matches only another RankThree.
 */
package app.sport2

internal object RankThree : Rank {
  override fun value() = 3

  override fun isSameKind(other: Rank) = other is RankThree

  override fun matches(other: Rank) = (this.isSameKind(other))
}
