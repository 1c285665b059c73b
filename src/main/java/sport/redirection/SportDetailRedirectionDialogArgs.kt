/*
 * Rebuilds the required sportId navigation argument from either a Bundle or a SavedStateHandle,
 * and both paths reject a missing key or a null value with IllegalArgumentException.
 */
package sport.redirection

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

internal data class SportDetailRedirectionDialogArgs(val sportId: String) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SportDetailRedirectionDialogArgs {
            // Sets the bundle's class loader to this class's own loader before any value is read
            // from it.
            bundle.classLoader = SportDetailRedirectionDialogArgs::class.java.classLoader
            // A missing key and a stored null are checked separately, so each case gets its own
            // message.
            if (!bundle.containsKey("sportId")) {
                throw IllegalArgumentException("Required argument \"sportId\" is missing and does not have an android:defaultValue")
            }

            val sportId = bundle.getString("sportId")
                ?: throw IllegalArgumentException("Argument \"sportId\" is marked as non-null but was passed a null value.")
            return SportDetailRedirectionDialogArgs(sportId)
        }

        /**
         * The view model below uses this path, since it gets its arguments from a SavedStateHandle
         * rather than a Bundle.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SportDetailRedirectionDialogArgs {
            if (!savedStateHandle.contains("sportId")) {
                throw IllegalArgumentException("Required argument \"sportId\" is missing and does not have an android:defaultValue")
            }

            val sportId = savedStateHandle.get<String>("sportId")
                ?: throw IllegalArgumentException("Argument \"sportId\" is marked as non-null but was passed a null value")
            return SportDetailRedirectionDialogArgs(sportId)
        }
    }
}
