/*
 * Carries the one required argument of the check-PIN screen, the flow type, and rebuilds it from
 * either a navigation Bundle or a SavedStateHandle. Both factories apply the same rules under the
 * key "flowType". A missing key or a null value throws IllegalArgumentException. A flow-type class
 * that is neither Parcelable nor Serializable throws UnsupportedOperationException.
 */
package cz.garrimex.sazkabet.user.checkpin

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cz.garrimex.sazkabet.user.model.enums.PriveVikFlowType
import java.io.Serializable

data class CheckPinFragmentArgs(
    val flowType: PriveVikFlowType,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckPinFragmentArgs {
            // Setting the class loader lets the Bundle rebuild the PriveVikFlowType value stored
            // in it.
            bundle.classLoader = CheckPinFragmentArgs::class.java.classLoader
            val __flowType : PriveVikFlowType?
            if (bundle.containsKey("flowType")) {
                // This checks the class, not the stored value, so it gives the same answer on
                // every call; an enum class passes because Java enums are Serializable.
                if (Parcelable::class.java.isAssignableFrom(PriveVikFlowType::class.java) ||
                        Serializable::class.java.isAssignableFrom(PriveVikFlowType::class.java)) {
                    // A value of another type stored under this key makes this cast throw
                    // ClassCastException.
                    __flowType = bundle.get("flowType") as PriveVikFlowType?
                } else {
                    throw UnsupportedOperationException(PriveVikFlowType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key may be present with a null value, which the non-null property cannot
                // hold.
                if (__flowType == null) {
                    throw IllegalArgumentException("Argument \"flowType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"flowType\" is missing and does not have an android:defaultValue")
            }
            return CheckPinFragmentArgs(__flowType)
        }

        /**
         * Used when the arguments are read from a SavedStateHandle instead of a Bundle; unlike
         * fromBundle it sets no class loader.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CheckPinFragmentArgs {
            val __flowType : PriveVikFlowType?
            if (savedStateHandle.contains("flowType")) {
                if (Parcelable::class.java.isAssignableFrom(PriveVikFlowType::class.java) ||
                        Serializable::class.java.isAssignableFrom(PriveVikFlowType::class.java)) {
                    __flowType = savedStateHandle.get<PriveVikFlowType>("flowType")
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
            return CheckPinFragmentArgs(__flowType)
        }
    }
}
