/*
 * Holds the single navigation argument for the update dialog and rebuilds it from a Bundle or a
 * SavedStateHandle under the key "update". Both factories run the same three checks: the key must
 * exist, Update must be Parcelable or Serializable, and the stored value must be non-null. Any
 * failed check throws instead of returning partial args.
 */
package cz.garrimex.sazkabet.update.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cz.garrimex.sazkabet.update.model.Update
import java.io.Serializable

data class UpdateDialogFragmentArgs(
    val update: Update
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UpdateDialogFragmentArgs {
            // Giving the bundle this class's loader lets it unmarshal the app's own Update class.
            bundle.classLoader = UpdateDialogFragmentArgs::class.java.classLoader
            val __update : Update?
            if (bundle.containsKey("update")) {
                // This tests the Update class rather than the stored value, so it gives the same
                // result on every call.
                if (Parcelable::class.java.isAssignableFrom(Update::class.java) || Serializable::class.java.isAssignableFrom(Update::class.java)) {
                    __update = bundle.get("update") as Update?
                    if (__update == null) {
                        throw IllegalArgumentException("Argument \"update\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Update::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // There is no default value, so a missing key is an error rather than a null
                // argument.
                throw IllegalArgumentException("Required argument \"update\" is missing and does not have an android:defaultValue")
            }
            return UpdateDialogFragmentArgs(__update)
        }

        /**
         * This applies the same checks to a SavedStateHandle, which needs no class loader step.
         */
        fun fromSavedState(savedStateHandle: SavedStateHandle): UpdateDialogFragmentArgs {
            val __update : Update?
            if (savedStateHandle.contains("update")) {
                if (Parcelable::class.java.isAssignableFrom(Update::class.java) || Serializable::class.java.isAssignableFrom(Update::class.java)) {
                    __update = savedStateHandle.get<Update?>("update")
                    if (__update == null) {
                        throw IllegalArgumentException("Argument \"update\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(Update::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"update\" is missing and does not have an android:defaultValue")
            }
            return UpdateDialogFragmentArgs(__update)
        }
    }
}
