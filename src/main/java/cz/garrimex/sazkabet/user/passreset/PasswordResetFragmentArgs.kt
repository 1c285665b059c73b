/*
 * Builds the screen's argument holder from either a Bundle or a SavedStateHandle. Both factories
 * apply the same checks in the same order: the "payload" key must exist, the payload type must be
 * Parcelable or Serializable, and the stored value must be non-null. Each failed check throws
 * instead of falling back to a default.
 */
package cz.garrimex.sazkabet.user.passreset

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class PasswordResetFragmentArgs(
  val payload: PasswordResetPayload,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PasswordResetFragmentArgs {
      // Sets the class loader so the Parcelable payload's class can be resolved when the bundle
      // unparcels it.
      bundle.classLoader = PasswordResetFragmentArgs::class.java.classLoader
      val __payload : PasswordResetPayload?
      if (bundle.containsKey("payload")) {
        // This check passes, since PasswordResetPayload implements Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PasswordResetPayload::class.java) ||
            Serializable::class.java.isAssignableFrom(PasswordResetPayload::class.java)) {
          // A value stored under "payload" with a different type throws ClassCastException at this
          // cast.
          __payload = bundle.get("payload") as PasswordResetPayload?
        } else {
          throw UnsupportedOperationException(PasswordResetPayload::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected here, separately from a missing key.
        if (__payload == null) {
          throw IllegalArgumentException("Argument \"payload\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"payload\" is missing and does not have an android:defaultValue")
      }
      return PasswordResetFragmentArgs(__payload)
    }

    /**
     * Applies the same rules as fromBundle, reading the value from the handle without setting a
     * class loader.
     */
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PasswordResetFragmentArgs {
      val __payload : PasswordResetPayload?
      if (savedStateHandle.contains("payload")) {
        if (Parcelable::class.java.isAssignableFrom(PasswordResetPayload::class.java) ||
            Serializable::class.java.isAssignableFrom(PasswordResetPayload::class.java)) {
          __payload = savedStateHandle.get<PasswordResetPayload?>("payload")
        } else {
          throw UnsupportedOperationException(PasswordResetPayload::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__payload == null) {
          throw IllegalArgumentException("Argument \"payload\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"payload\" is missing and does not have an android:defaultValue")
      }
      return PasswordResetFragmentArgs(__payload)
    }
  }
}
