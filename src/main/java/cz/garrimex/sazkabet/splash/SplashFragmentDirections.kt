/*
 * Builds the navigation actions that leave the splash screen. Home and onboarding are plain
 * actions with no arguments. No-internet and update each carry one value, which a private data
 * class writes into a Bundle when its arguments are read. The private constructor means callers
 * only use the companion factories.
 */
package cz.garrimex.sazkabet.splash

import android.os.Bundle
import android.os.Parcelable
import app.di.ViewIds
import cz.garrimex.sazkabet.nointernet.NoInternetSource
import cz.garrimex.sazkabet.update.model.Update
import java.io.Serializable
import androidx.navigation.NavDirections as BetSlipNavDirection
import androidx.navigation.ActionOnlyNavDirections as NavActionImpl

class SplashFragmentDirections private constructor() {
  companion object {
    fun actionToHome(): BetSlipNavDirection =
            NavActionImpl(ViewIds.actionToHome)

    fun actionToNoInternet(source: NoInternetSource): BetSlipNavDirection = ActionToNoInternet(source)

    fun actionToUpdate(update: Update): BetSlipNavDirection = ActionToUpdate(update)

    fun actionToOnboarding(): BetSlipNavDirection =
            NavActionImpl(ViewIds.actionToOnboarding)
  }

  /**
   * Equality comes from the carried update alone, because actionId is declared in the body and not
   * in the constructor.
   */
  private data class ActionToUpdate(
    val update: Update
  ) : BetSlipNavDirection {
    override val actionId: Int = ViewIds.actionToUpdate

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the declared class, not on the runtime value. Parcelable wins if
        // Update implements both interfaces. Enums take the Serializable branch, since every enum
        // implements it. A type that implements neither only fails when arguments are read, not
        // when the action is created.
        if (Parcelable::class.java.isAssignableFrom(Update::class.java)) {
          result.putParcelable("update", update as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Update::class.java)) {
          result.putSerializable("update", update as Serializable)
        } else {
          throw UnsupportedOperationException(Update::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * This follows the same scheme as ActionToUpdate, with the value stored under the "source" key.
   */
  private data class ActionToNoInternet(
    val source: NoInternetSource
  ) : BetSlipNavDirection {
    override val actionId: Int = ViewIds.actionToNoInternet

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(NoInternetSource::class.java)) {
          result.putParcelable("source", source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NoInternetSource::class.java)) {
          result.putSerializable("source", source as Serializable)
        } else {
          throw UnsupportedOperationException(NoInternetSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
