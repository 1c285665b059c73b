/*
 * Holds one league's id, name, display order, favourite flag, drilldown names and optional event
 * count, and serves as an icon request keyed by those drilldown names. The icon path and the
 * negative-order flag are computed once at construction from the constructor values, so they
 * cannot drift from them. Equality, hashing and the text form all cover the same six constructor
 * values.
 */
package league2

import app.image2.IconRequest
import app.text.toSlug
import cz.garrimex.sazkabet.velderio.leagues.model.LeagueName

class League(
  val leagueId: String,
  val leagueName: LeagueName,
  val displayOrder: Long,
  private val favourite: Boolean,
  val drilldownNames: List<String>,
  val numberOfEvents: Int?
): IconRequest {
  /**
   * A display order of exactly 0 counts as non-negative, so only values below zero set this flag.
   */
  private val negativeDisplayOrder: Boolean = displayOrder < 0
  /**
   * Each name is slugified and the slugs are joined with "/", so two names give one path with a
   * single separator and an empty list gives an empty string.
   */
  private val drilldownPath = drilldownNames.joinToString(separator = "/") { formatDrilldownName(it) }

  override val iconName: String
    get() = drilldownPath

  private fun formatDrilldownName(drilldownName: String): CharSequence {
    var slugifiedName = drilldownName.toSlug()
    return slugifiedName
  }

  fun isFavourite(): Boolean {
    return favourite
  }

  fun hasNegativeDisplayOrder(): Boolean {
    return negativeDisplayOrder
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is League) return false

    if (leagueId != other.leagueId) return false
    if (leagueName != other.leagueName) return false
    if (displayOrder != other.displayOrder) return false
    if (favourite != other.favourite) return false
    if (drilldownNames != other.drilldownNames) return false
    if (numberOfEvents != other.numberOfEvents) return false

    return true
  }

  /**
   * Folds in the same six values that equals compares, with a null event count contributing 0, so
   * leagues that are equal also hash equally.
   */
  override fun hashCode(): Int {
    var result = leagueId.hashCode()
    result = 31 * result + leagueName.hashCode()
    result = 31 * result + displayOrder.hashCode()
    result = 31 * result + favourite.hashCode()
    result = 31 * result + drilldownNames.hashCode()
    result = 31 * result + (numberOfEvents?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "League(id=$leagueId, name=$leagueName, displayOrder=$displayOrder, isFavourite=$favourite, drilldownNames=$drilldownNames, numberOfEvents=$numberOfEvents)"
  }
}
