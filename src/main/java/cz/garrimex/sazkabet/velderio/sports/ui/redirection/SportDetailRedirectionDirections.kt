/*
 * Builds navigation directions for the two destinations the redirection dialog can open. Callers
 * get only the NavDirections interface from the companion factories. The private classes pair an
 * action id from ViewIds with a Bundle holding the sport id and optional name. Value equality lets
 * two requests with the same action and arguments compare equal.
 */
package cz.garrimex.sazkabet.velderio.sports.ui.redirection

import android.os.Bundle
import androidx.navigation.NavDirections
import resources.ViewIds

class SportDetailRedirectionDirections {
  private class ActionToLeagues(
    public val sportId: String,
    public val sportName: String?,
  ) : NavDirections {
    override val actionId: Int = ViewIds.actionToLeagues

    /**
     * A new Bundle is built on each read, and a null sportName is stored as a null string under
     * the sportName key rather than left out.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("sportId", this.sportId)
        result.putString("sportName", this.sportName)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToLeagues) return false

      if (sportId != other.sportId) return false
      if (sportName != other.sportName) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = sportId.hashCode()
      // Fields are combined with a multiplier of 31 and a null name counts as 0, so objects that
      // equals treats as equal hash alike.
      result = 31 * result + (sportName?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String = "ActionToLeagues(sportId=${sportId}, sportName=${sportName})"
  }

  private class ActionToSpecialOffers(
    public val sportId: String,
    public val sportName: String?,
  ) : NavDirections {
    override val actionId: Int = ViewIds.actionToSpecialOffers

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("sportId", this.sportId)
        result.putString("sportName", this.sportName)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToSpecialOffers) return false

      if (sportId != other.sportId) return false
      if (sportName != other.sportName) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = sportId.hashCode()
      result = 31 * result + (sportName?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String = "ActionToSpecialOffers(sportId=${sportId}, sportName=${sportName})"
  }

  public companion object {
    public fun actionToLeagues(sportId: String, sportName: String?): NavDirections =
        ActionToLeagues(sportId, sportName)

    public fun actionToSpecialOffers(sportId: String, sportName: String?): NavDirections =
        ActionToSpecialOffers(sportId, sportName)
  }
}
