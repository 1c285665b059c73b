/*
 * Singleton rank of value 2 that matches only another RankTwo.
 */
package app.sport2

internal object RankTwo : Rank {
  override fun value() = 2

  override fun isSameKind(other: Rank) = other is RankTwo

  override fun matches(other: Rank) = (this.isSameKind(other))
}
