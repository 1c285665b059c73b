/*
 * Reads the optional player id and session token for the deposit redirection dialog from either a
 * navigation Bundle or a SavedStateHandle, treating each key on its own.
 */
package cz.garrimex.sazkabet.user.widget

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DepositRedirectionDialogArgs constructor(
    val playerId: String? = null,
    val sessionToken: String? = null,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DepositRedirectionDialogArgs {
            // Sets the class loader before any read so the Bundle unparcels its contents with this
            // class's loader.
            bundle.classLoader = DepositRedirectionDialogArgs::class.java.classLoader

            // An absent key gives null, and so does a key that is present with a null value, so
            // callers cannot tell the two cases apart.
            val playerId: String? = if (bundle.containsKey("playerId")) {
                bundle.getString("playerId")
            } else {
                null
            }

            val sessionToken: String? = if (bundle.containsKey("sessionToken")) {
                bundle.getString("sessionToken")
            } else {
                null
            }

            return DepositRedirectionDialogArgs(playerId, sessionToken)
        }

        /**
         * Follows the same rules as fromBundle: each missing key becomes null, so an empty handle
         * yields both fields as null.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DepositRedirectionDialogArgs {
            val playerId: String? = if (savedStateHandle.contains("playerId")) {
                savedStateHandle.get<String?>("playerId")
            } else {
                null
            }

            val sessionToken: String? = if (savedStateHandle.contains("sessionToken")) {
                savedStateHandle.get<String?>("sessionToken")
            } else {
                null
            }

            return DepositRedirectionDialogArgs(playerId, sessionToken)
        }
    }
}
