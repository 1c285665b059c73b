/*
 * Singleton rank of value 4 that matches only another RankFour.
 */
package app.sport2

internal object RankFour : Rank {
  override fun value() = 4

  override fun isSameKind(other: Rank) = other is RankFour

  override fun matches(other: Rank) = (this.isSameKind(other))
}
