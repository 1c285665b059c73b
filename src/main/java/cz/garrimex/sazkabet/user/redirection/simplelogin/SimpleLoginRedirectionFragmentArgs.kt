/*
 * Rebuilds this screen's one required argument, flowType, from either a Bundle or a
 * SavedStateHandle. Both paths apply the same checks and throw instead of falling back to a
 * default. First they confirm that PriveVikFlowType can be stored as Parcelable or Serializable.
 * Then a missing key or a null value raises IllegalArgumentException.
 */
package cz.garrimex.sazkabet.user.redirection.simplelogin

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import cz.garrimex.sazkabet.user.model.enums.PriveVikFlowType
import java.io.Serializable
import androidx.navigation.NavArgs

data class SimpleLoginRedirectionFragmentArgs(
  val flowType: PriveVikFlowType
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SimpleLoginRedirectionFragmentArgs {
      // The class loader is set so that a Parcelable value can be unparcelled with this module's
      // classes.
      bundle.classLoader = SimpleLoginRedirectionFragmentArgs::class.java.classLoader
      val __flowType : PriveVikFlowType?
      if (bundle.containsKey("flowType")) {
        // If PriveVikFlowType is an enum, it is Serializable and this check passes; the exception
        // covers types that are neither.
        if (Parcelable::class.java.isAssignableFrom(PriveVikFlowType::class.java) ||
            Serializable::class.java.isAssignableFrom(PriveVikFlowType::class.java)) {
          // The cast is nullable, so a stored null passes here and is rejected by the check below;
          // a value of another type throws ClassCastException.
          __flowType = bundle.get("flowType") as PriveVikFlowType?
        } else {
          throw UnsupportedOperationException(PriveVikFlowType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__flowType == null) {
          throw IllegalArgumentException("Argument \"flowType\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default value, so an action that leaves out flowType fails here instead of
        // choosing a flow.
        throw IllegalArgumentException("Required argument \"flowType\" is missing and does not have an android:defaultValue")
      }
      return SimpleLoginRedirectionFragmentArgs(__flowType)
    }

    /**
     * Follows the same rules as fromBundle but reads from a view model's saved state, and skips
     * the class loader step.
     */
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SimpleLoginRedirectionFragmentArgs {
      val __flowType : PriveVikFlowType?
      if (savedStateHandle.contains("flowType")) {
        if (Parcelable::class.java.isAssignableFrom(PriveVikFlowType::class.java) ||
            Serializable::class.java.isAssignableFrom(PriveVikFlowType::class.java)) {
          // A stored null comes back as null here and is rejected by the check below.
          __flowType = savedStateHandle.get<PriveVikFlowType?>("flowType")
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
      return SimpleLoginRedirectionFragmentArgs(__flowType)
    }
  }
}
