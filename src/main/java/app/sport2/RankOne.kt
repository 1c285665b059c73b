/*
 * Singleton rank of value 1 that matches only another RankOne.
 */
package app.sport2

internal object RankOne : Rank {
  override fun value() = 1

  override fun isSameKind(other: Rank) = other is RankOne

  override fun matches(other: Rank) = (this.isSameKind(other))
}
