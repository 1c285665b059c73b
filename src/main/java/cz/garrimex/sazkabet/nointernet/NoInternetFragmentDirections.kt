/*
 * Builds the targets the no-internet screen can navigate to. Splash uses a bare action id, main
 * comes from MainActions, and update packs the Update object into the arguments Bundle. Update
 * must be Parcelable or Serializable, otherwise reading arguments throws
 * UnsupportedOperationException.
 */
package cz.garrimex.sazkabet.nointernet

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import app.di.MainActions
import app.R

import cz.garrimex.sazkabet.update.model.Update

import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only way to get directions.
 */
public class NoInternetFragmentDirections private constructor() {
  private data class ActionToUpdate(
    public val update: Update,
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_update

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as a
        // Parcelable under the key update.
        if (Parcelable::class.java.isAssignableFrom(Update::class.java)) {
          result.putParcelable("update", this.update as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Update::class.java)) {
          result.putSerializable("update", this.update as Serializable)
        } else {
          throw UnsupportedOperationException(Update::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionToSplash(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_splash)

    /**
     * The main route comes from MainActions, not from a local action id.
     */
    public fun actionToMain(): NavDirections = MainActions.toMain()

    public fun actionToUpdate(update: Update): NavDirections = ActionToUpdate(update)
  }
}
