/*
 * Builds the navigation action from the details screen to cashout. It passes betId in a Bundle
 * under the "betId" key.
 */
package cz.garrimex.sazkabet.betting.betdetails.container

import android.os.Bundle
import androidx.navigation.NavDirections
import app.jalvedor.data.ViewIds

class BetDetailsContainerFragmentDirections {
  private data class ActionDetailsToCashout(
    val betId: String,
  ) : NavDirections {
    override val actionId: Int = ViewIds.actionDetailsToCashout

    override val arguments: Bundle
      get() {
        // A new Bundle is made on every read of arguments.
        val result = Bundle()
        result.putString("betId", this.betId)
        return result
      }
  }

  companion object {
    fun toCashout(betId: String): NavDirections = ActionDetailsToCashout(betId)
  }
}
