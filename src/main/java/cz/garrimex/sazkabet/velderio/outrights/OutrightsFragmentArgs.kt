/*
 * Converts a single required navigation argument, a league id, between a typed object and either a
 * Bundle or a SavedStateHandle. toBundle writes the value under the "leagueId" key, and both
 * readers look up that same key, so the key must be changed in all three places together.
 */
package cz.garrimex.sazkabet.velderio.outrights

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OutrightsFragmentArgs(
    val leagueId: String
) : NavArgs {
    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("leagueId", leagueId)
        }
    }

    companion object {
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): OutrightsFragmentArgs {
            // Sets the class loader before reading, so the bundle can unparcel its contents with
            // this app's classes.
            bundle.setClassLoader(OutrightsFragmentArgs::class.java.classLoader)
            val __leagueId : String?
            if (bundle.containsKey("leagueId")) {
                __leagueId = bundle.getString("leagueId")
                if (__leagueId == null) {
                    throw IllegalArgumentException("Argument \"leagueId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"leagueId\" is missing and does not have an android:defaultValue")
            }
            return OutrightsFragmentArgs(__leagueId)
        }

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                OutrightsFragmentArgs {
            val __leagueId : String?
            if (savedStateHandle.contains("leagueId")) {
                __leagueId = savedStateHandle["leagueId"]
                if (__leagueId == null) {
                    throw IllegalArgumentException("Argument \"leagueId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"leagueId\" is missing and does not have an android:defaultValue")
            }
            return OutrightsFragmentArgs(__leagueId)
        }
    }
}
