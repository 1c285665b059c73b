/*
 * Builds navigation directions from the chlupotoc screen to the game and rules screens, each
 * passing a route string under the "route" key. Only the companion factories create them, and they
 * hand the private data classes back as plain NavDirections.
 */
package cz.garrimex.sazkabet.chlupotoc.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import cz.garrimex.sazkabet.R

class ChlupotocFragmentDirections private constructor() {
  private data class ActionToGame(
    private val route: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_chlupotoc_to_game

    /**
     * Builds a new Bundle on every read, so changing a returned Bundle does not affect later
     * reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("route", this.route)
        return result
      }
  }

  private data class ActionToRules(
    private val route: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_chlupotoc_to_rules

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("route", this.route)
        return result
      }
  }

  companion object {
    fun actionToGame(route: String): NavDirections = ActionToGame(route)

    fun actionToRules(route: String): NavDirections = ActionToRules(route)
  }
}
