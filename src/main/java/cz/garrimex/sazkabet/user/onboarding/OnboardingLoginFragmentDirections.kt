/*
 * Describes the navigation action from onboarding login to PIN selection as a NavDirections object
 * carrying a flow type and an optional old password. The companion factory is the only way to
 * create it, and it returns the private class typed as the interface. The argument Bundle is
 * rebuilt each time it is read.
 */
package cz.garrimex.sazkabet.user.onboarding

import android.os.Bundle
import android.os.Parcelable

import app.user3.LeagueMenuIds

import cz.garrimex.sazkabet.user.model.enums.PriveVikFlowType

import androidx.navigation.NavDirections as BetSlipNavDirection

import java.io.Serializable

class OnboardingLoginFragmentDirections {
  private class ActionOnboardingToChoosePin(
    private val flowType: PriveVikFlowType,
    private val oldPassword: String?,
  ) : BetSlipNavDirection {
    override val actionId: Int = LeagueMenuIds.action_onboarding_to_choose_pin

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable. A Kotlin enum extends java.lang.Enum, which
        // is Serializable, so it takes the second branch.
        if (Parcelable::class.java.isAssignableFrom(PriveVikFlowType::class.java)) {
          result.putParcelable("flowType", this.flowType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PriveVikFlowType::class.java)) {
          result.putSerializable("flowType", this.flowType as Serializable)
        } else {
          // This is thrown when arguments is read, not when the action is constructed.
          throw UnsupportedOperationException(PriveVikFlowType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null password is still stored under its key, so the key is always present in the
        // Bundle.
        result.putString("oldPassword", this.oldPassword)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionOnboardingToChoosePin) return false
      if (flowType != other.flowType) return false
      if (oldPassword != other.oldPassword) return false
      return true
    }

    /**
     * With a null password, the hash is 31 × flowType.hashCode(). This matches equals, which
     * compares the same two fields.
     */
    override fun hashCode(): Int {
      var result = flowType.hashCode()
      result = 31 * result + (oldPassword?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "ActionOnboardingToChoosePin(flowType=$flowType, oldPassword=$oldPassword)"
  }

  companion object {
    fun actionToChoosePin(
      flowType: PriveVikFlowType,
      oldPassword: String? = null,
    ): BetSlipNavDirection = ActionOnboardingToChoosePin(flowType, oldPassword)
  }
}
