/*
 * Carries the single required betType navigation argument and rebuilds it from either a Bundle or
 * a SavedStateHandle. Both factories run the same three checks in order: the key must be present,
 * BetType must be Parcelable or Serializable, and the stored value must be non-null. Any failed
 * check throws instead of falling back to a default.
 */
package cz.garrimex.sazkabet.betting.placebet

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import cz.garrimex.sazkabet.mivorio.player.model.BetType
import java.io.Serializable
import androidx.navigation.NavArgs

data class PlaceBetDialogFragmentArgs(
  val betType: BetType
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PlaceBetDialogFragmentArgs {
      // The class loader is set before reading so that a Parcelable BetType stored in the bundle
      // can be unmarshalled with this app's classes.
      bundle.setClassLoader(PlaceBetDialogFragmentArgs::class.java.getClassLoader())
      val __betType : BetType?
      if (bundle.containsKey("betType")) {
        // The check looks at the BetType class, not the stored value, and a Kotlin enum passes
        // because enums implement Serializable.
        if (Parcelable::class.java.isAssignableFrom(BetType::class.java) ||
            Serializable::class.java.isAssignableFrom(BetType::class.java)) {
          __betType = bundle.get("betType") as BetType?
        } else {
          throw UnsupportedOperationException(BetType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected here, with a message that differs from
        // the one for a missing key.
        if (__betType == null) {
          throw IllegalArgumentException("Argument \"betType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"betType\" is missing and does not have an android:defaultValue")
      }
      return PlaceBetDialogFragmentArgs(__betType)
    }

    /**
     * PlaceBetViewModel reads its argument through this path, so the same checks and exceptions
     * apply when the view model is created.
     */
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PlaceBetDialogFragmentArgs {
      val __betType : BetType?
      if (savedStateHandle.contains("betType")) {
        if (Parcelable::class.java.isAssignableFrom(BetType::class.java) ||
            Serializable::class.java.isAssignableFrom(BetType::class.java)) {
          __betType = savedStateHandle.get<BetType?>("betType")
        } else {
          throw UnsupportedOperationException(BetType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__betType == null) {
          throw IllegalArgumentException("Argument \"betType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"betType\" is missing and does not have an android:defaultValue")
      }
      return PlaceBetDialogFragmentArgs(__betType)
    }
  }
}
