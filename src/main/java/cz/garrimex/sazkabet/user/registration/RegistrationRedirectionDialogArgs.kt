/*
 * Reads the optional player id and session token handed to the registration redirection dialog,
 * from either a Bundle or a SavedStateHandle. Both readers check each key on its own, so one value
 * can be present while the other is null, and a missing key yields null rather than an error.
 */
package cz.garrimex.sazkabet.user.registration

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RegistrationRedirectionDialogArgs(
    val playerId: String? = null,
    val sessionToken: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegistrationRedirectionDialogArgs {
            bundle.classLoader = RegistrationRedirectionDialogArgs::class.java.classLoader
            val __playerId : String?
            if (bundle.containsKey("playerId")) {
                __playerId = bundle.getString("playerId")
            } else {
                __playerId = null
            }
            val __sessionToken : String?
            if (bundle.containsKey("sessionToken")) {
                __sessionToken = bundle.getString("sessionToken")
            } else {
                __sessionToken = null
            }
            return RegistrationRedirectionDialogArgs(__playerId, __sessionToken)
        }

        /**
         * RegistrationRedirectionViewModel uses this reader to recover its arguments from the
         * handle it is built with.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                RegistrationRedirectionDialogArgs {
            val __playerId : String?
            if (savedStateHandle.contains("playerId")) {
                __playerId = savedStateHandle["playerId"]
            } else {
                __playerId = null
            }
            val __sessionToken : String?
            if (savedStateHandle.contains("sessionToken")) {
                __sessionToken = savedStateHandle["sessionToken"]
            } else {
                __sessionToken = null
            }
            return RegistrationRedirectionDialogArgs(__playerId, __sessionToken)
        }
    }
}
