/*
 * Builds the navigation actions out of the simple-login redirection: toCheckPin carries the flow
 * type and toFinish carries nothing. The flow type goes into the Bundle under the key flowType. It
 * is stored as Parcelable when the type allows it, otherwise as Serializable.
 */
package cz.garrimex.sazkabet.user.redirection.simplelogin

import android.os.Bundle
import android.os.Parcelable
import app.user3.R
import cz.garrimex.sazkabet.user.model.enums.PriveVikFlowType
import java.io.Serializable
import androidx.navigation.NavDirections
import androidx.navigation.ActionOnlyNavDirections

class SimpleLoginRedirectionFragmentDirections private constructor() {
  private data class ActionToCheckPin(
    public val flowType: PriveVikFlowType
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_check_pin

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tried first, so a type that implements both is stored as Parcelable; an
        // enum takes the Serializable branch because every Kotlin enum is Serializable.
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
    fun toCheckPin(flowType: PriveVikFlowType): NavDirections = ActionToCheckPin(flowType)

    /**
     * An ActionOnlyNavDirections has an empty argument Bundle, so the finish destination gets no
     * arguments from this action.
     */
    fun toFinish(): NavDirections = ActionOnlyNavDirections(R.id.action_to_finish)
  }
}
