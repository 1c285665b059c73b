/*
 * Holds the optional player id and session token passed to a registration screen, and converts
 * them to and from a Bundle or a SavedStateHandle. toBundle writes both keys even for null values.
 * Each reader treats an absent key the same as a stored null, so a round trip through toBundle and
 * fromBundle gives back equal args.
 */
package cz.garrimex.sazkabet.user.registration

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RegistrationFragmentArgs(
    val playerId: String? = null,
    val sessionToken: String? = null
) : NavArgs {
    @Suppress("CanBeVal")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("playerId", this.playerId)
        result.putString("sessionToken", this.sessionToken)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegistrationFragmentArgs {
            bundle.classLoader = RegistrationFragmentArgs::class.java.classLoader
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
            return RegistrationFragmentArgs(__playerId, __sessionToken)
        }

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                RegistrationFragmentArgs {
            // Unlike fromBundle, no class loader is set here; each value is read straight from the
            // handle by key.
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
            return RegistrationFragmentArgs(__playerId, __sessionToken)
        }
    }
}
