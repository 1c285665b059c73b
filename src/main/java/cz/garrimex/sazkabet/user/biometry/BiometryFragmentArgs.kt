/*
 * Holds the two navigation arguments of the biometry screen, a password and a PriveVikFlowType,
 * and rebuilds them from either a fragment argument Bundle or a SavedStateHandle. Both factories
 * apply the same rules: each key must be present and non-null, or IllegalArgumentException is
 * thrown. Password is checked before flowType, so a source missing both reports password.
 * BiometryViewModel uses the SavedStateHandle path.
 */
package cz.garrimex.sazkabet.user.biometry

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import cz.garrimex.sazkabet.user.model.enums.PriveVikFlowType
import java.io.Serializable
import androidx.navigation.NavArgs as NavigationArgs

data class BiometryFragmentArgs(
  val password: String,
  val flowType: PriveVikFlowType
) : NavigationArgs {
  companion object {
    @Suppress("UNCHECKED_CAST","DEPRECATION")
    @JvmStatic
    fun fromBundle(bundle: Bundle): BiometryFragmentArgs {
      // Sets the class loader before any read so that a Parcelable or Serializable flowType can be
      // resolved against this app's classes.
      bundle.setClassLoader(BiometryFragmentArgs::class.java.classLoader)
      val __password : String?
      if (bundle.containsKey("password")) {
        // Bundle.getString also returns null when the key holds a non-String value, so a wrongly
        // typed password ends in the same null error below.
        __password = bundle.getString("password")
        if (__password == null) {
          throw IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"password\" is missing and does not have an android:defaultValue")
      }
      val __flowType : PriveVikFlowType?
      if (bundle.containsKey("flowType")) {
        // Enums are Serializable, so an enum PriveVikFlowType always passes this check. The else
        // branch only runs for a type that is neither Parcelable nor Serializable.
        if (Parcelable::class.java.isAssignableFrom(PriveVikFlowType::class.java) ||
            Serializable::class.java.isAssignableFrom(PriveVikFlowType::class.java)) {
          // This is a real cast: a stored value of another class fails here with
          // ClassCastException rather than with the IllegalArgumentException below.
          __flowType = bundle.get("flowType") as PriveVikFlowType?
        } else {
          throw UnsupportedOperationException(PriveVikFlowType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__flowType == null) {
          throw IllegalArgumentException("Argument \"flowType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"flowType\" is missing and does not have an android:defaultValue")
      }
      // Both locals are smart-cast to non-null here, because every null or missing branch above
      // throws.
      return BiometryFragmentArgs(__password, __flowType)
    }
    /**
     * Mirrors fromBundle check for check, without the class loader step, since the handle already
     * holds the objects.
     */
    @Suppress("UNCHECKED_CAST","DEPRECATION")
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BiometryFragmentArgs {
      val __password : String?
      if (savedStateHandle.contains("password")) {
        __password = savedStateHandle["password"]
        if (__password == null) {
          throw IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"password\" is missing and does not have an android:defaultValue")
      }
      val __flowType : PriveVikFlowType?
      if (savedStateHandle.contains("flowType")) {
        if (Parcelable::class.java.isAssignableFrom(PriveVikFlowType::class.java) ||
            Serializable::class.java.isAssignableFrom(PriveVikFlowType::class.java)) {
          __flowType = savedStateHandle["flowType"]
        } else {
          throw UnsupportedOperationException(PriveVikFlowType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__flowType == null) {
          throw IllegalArgumentException("Argument \"flowType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"flowType\" is missing and does not have an android:defaultValue")
      }
      return BiometryFragmentArgs(__password, __flowType)
    }
  }
}
