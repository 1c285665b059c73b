/*
 * Builds the NavDirections for the two actions out of the choose-PIN screen. actionToFinish
 * carries no arguments. actionChoosePinToBiometry packs a password and a flowType into a Bundle
 * under the keys "password" and "flowType". The private constructor means callers use only the
 * companion factories.
 */
package cz.garrimex.sazkabet.user.choosepin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cz.garrimex.sazkabet.user.model.enums.PriveVikFlowType
import app.user3.LeagueMenuIds
import java.io.Serializable

class ChoosePinFragmentDirections private constructor() {
  /**
   * Being private, this class is seen by callers only as NavDirections. As a data class, two
   * instances with the same password and flowType are equal.
   */
  private data class ActionChoosePinToBiometry(
    val password: String,
    val flowType: PriveVikFlowType
  ) : NavDirections {
    override val actionId: Int = LeagueMenuIds.action_choose_pin_to_biometry

    /**
     * The Bundle is built anew on each read. Parcelable is tried before Serializable, and the
     * throw happens only if the type implements neither.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("password", this.password)
        if (Parcelable::class.java.isAssignableFrom(PriveVikFlowType::class.java)) {
          result.putParcelable("flowType", this.flowType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PriveVikFlowType::class.java)) {
          result.putSerializable("flowType", this.flowType as Serializable)
        } else {
          throw UnsupportedOperationException(PriveVikFlowType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    @JvmStatic
    fun actionToFinish(): NavDirections = ActionOnlyNavDirections(LeagueMenuIds.action_to_finish)

    @JvmStatic
    fun actionChoosePinToBiometry(password: String, flowType: PriveVikFlowType): NavDirections
        = ActionChoosePinToBiometry(password, flowType)
  }
}
