/*
 * Reads the leagues screen's navigation arguments, a sport id and a sport name, from either a
 * Bundle or a SavedStateHandle. Both keys must be present, or an IllegalArgumentException is
 * thrown. sportId must also be non-null, while sportName may be stored as null.
 */
package cz.garrimex.sazkabet.velderio.leagues.list

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LeaguesFragmentArgs(
    val sportId: String,
    val sportName: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LeaguesFragmentArgs {
            // Sets the class loader so that values in the bundle are unparcelled with this class's
            // loader.
            bundle.setClassLoader(LeaguesFragmentArgs::class.java.classLoader)
            val __sportId : String?
            if (bundle.containsKey("sportId")) {
                __sportId = bundle.getString("sportId")
                // A key that is present but holds null is rejected just like a missing one.
                if (__sportId == null) {
                    throw IllegalArgumentException("Argument \"sportId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sportId\" is missing and does not have an android:defaultValue")
            }
            val __sportName : String?
            if (bundle.containsKey("sportName")) {
                // A null stored under sportName is accepted; only a missing key fails.
                __sportName = bundle.getString("sportName")
            } else {
                throw IllegalArgumentException("Required argument \"sportName\" is missing and does not have an android:defaultValue")
            }
            return LeaguesFragmentArgs(__sportId, __sportName)
        }

        /**
         * Applies the same key and null rules as fromBundle; LeaguesViewModel reads its arguments
         * through this path.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                LeaguesFragmentArgs {
            val __sportId : String?
            if (savedStateHandle.contains("sportId")) {
                // The stored value is read as String?, taking its type from the declaration.
                __sportId = savedStateHandle["sportId"]
                if (__sportId == null) {
                    throw IllegalArgumentException("Argument \"sportId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sportId\" is missing and does not have an android:defaultValue")
            }
            val __sportName : String?
            if (savedStateHandle.contains("sportName")) {
                // As with the bundle, a null sportName passes and only an absent key throws.
                __sportName = savedStateHandle["sportName"]
            } else {
                throw IllegalArgumentException("Required argument \"sportName\" is missing and does not have an android:defaultValue")
            }
            return LeaguesFragmentArgs(__sportId, __sportName)
        }
    }
}
