/*
 * Adapts a Sport into a Rank: two items are the same kind when their sport ids agree, and match
 * only when their sport values are equal, because data-class equality uses just the constructor
 * property.
 */
package app.sport2

import app.sport.Sport

data class SportItem(val sport: Sport) : Rank {
  // Never assigned, so sport items always report 0
  private var rankValue: Int = 0

  private val name = sport.id

  val category = sport.name

  private val live = sport.isFavourite

  val order = sport.numberOfEvents

  override fun value(): Int = this.rankValue

  override fun isSameKind(other: Rank) = other is SportItem && other.sport.id == sport.id

  override fun matches(other: Rank) = (this == other)
}
