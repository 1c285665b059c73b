/*
 * Rebuilds the choose-PIN screen's typed arguments from either a Bundle or a SavedStateHandle, and
 * both factories follow the same rules. flowType is required and non-null; a missing or null value
 * throws IllegalArgumentException. Its class must be Parcelable or Serializable, otherwise
 * UnsupportedOperationException is thrown. oldPassword is optional and falls back to null.
 */
package cz.garrimex.sazkabet.user.choosepin

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cz.garrimex.sazkabet.user.model.enums.PriveVikFlowType
import java.io.Serializable

/**
 * oldPassword defaults to null, so a caller may build the args with flowType alone.
 */
data class ChoosePinFragmentArgs(
    val flowType: PriveVikFlowType,
    val oldPassword: String? = null
) : NavArgs {
    @Suppress("CanBeVal", "UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChoosePinFragmentArgs {
          // The class loader must be set before reading, or the bundle cannot unmarshal the app's
          // PriveVikFlowType.
          bundle.classLoader = ChoosePinFragmentArgs::class.java.classLoader
          val __flowType : PriveVikFlowType?
          if (bundle.containsKey("flowType")) {
            // This check inspects the class, not the stored value. Its result is the same on every
            // call, and the throw happens only when PriveVikFlowType implements neither interface.
            if (Parcelable::class.java.isAssignableFrom(PriveVikFlowType::class.java) ||
                Serializable::class.java.isAssignableFrom(PriveVikFlowType::class.java)) {
              // The untyped value is cast to a nullable type, so a stored null passes the cast and
              // reaches the explicit null check below.
              __flowType = bundle.get("flowType") as PriveVikFlowType?
            } else {
              throw UnsupportedOperationException(PriveVikFlowType::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null is rejected here, separately from a missing
            // key.
            if (__flowType == null) {
              throw IllegalArgumentException("Argument \"flowType\" is marked as non-null but was passed a null value.")
            }
          } else {
            throw IllegalArgumentException("Required argument \"flowType\" is missing and does not have an android:defaultValue")
          }
          val __oldPassword : String?
          if (bundle.containsKey("oldPassword")) {
            // A key that holds null yields null, which is the same result as an absent key.
            __oldPassword = bundle.getString("oldPassword")
          } else {
            __oldPassword = null
          }
          return ChoosePinFragmentArgs(__flowType, __oldPassword)
        }

        /**
         * Mirrors fromBundle key for key and applies the same exceptions, but it reads from the
         * handle without setting a class loader.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle:
            SavedStateHandle): ChoosePinFragmentArgs {
          val __flowType : PriveVikFlowType?
          if (savedStateHandle.contains("flowType")) {
            if (Parcelable::class.java.isAssignableFrom(PriveVikFlowType::class.java) ||
                Serializable::class.java.isAssignableFrom(PriveVikFlowType::class.java)) {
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
          val __oldPassword : String?
          if (savedStateHandle.contains("oldPassword")) {
            // The indexing operator's result is typed by the String? declaration above.
            __oldPassword = savedStateHandle["oldPassword"]
          } else {
            __oldPassword = null
          }
          return ChoosePinFragmentArgs(__flowType, __oldPassword)
        }
    }
}
