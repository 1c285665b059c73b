/*
 * Identifies a league lookup by sport id and an optional start-time range, with value equality
 * over both so it can key a map or cache.
 */
package league2

import app.galnetix.StartTimeRange

class LeagueStoreKey(
  val sportId: String,
  val startTimeRange: StartTimeRange?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeagueStoreKey) return false

    if (sportId != other.sportId) return false
    if (startTimeRange != other.startTimeRange) return false

    return true
  }

  /**
   * A null range adds 0, matching equals, where two null ranges count as equal.
   */
  override fun hashCode(): Int {
    var result = sportId.hashCode()
    result = 31 * result + (startTimeRange?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "LeagueStoreKey(sportId=$sportId, startTimeRange=$startTimeRange)"
  }
}
