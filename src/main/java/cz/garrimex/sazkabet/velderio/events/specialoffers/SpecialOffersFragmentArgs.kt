/*
 * Reads the screen's navigation arguments from either a Bundle or a SavedStateHandle, and both
 * paths apply the same rules. sportId must be present and non-null. sportName must be present but
 * may hold null. Any broken rule throws IllegalArgumentException.
 */
package cz.garrimex.sazkabet.velderio.events.specialoffers

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/** Navigation arguments for [SpecialOffersFragment]. */
data class SpecialOffersFragmentArgs(
    val sportId: String,
    val sportName: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SpecialOffersFragmentArgs {
            // Setting the class loader before any read lets the bundle unparcel its values with
            // this app's classes.
            bundle.classLoader = SpecialOffersFragmentArgs::class.java.classLoader
            val args = if (!bundle.containsKey("sportId")) {
                throw IllegalArgumentException("Required argument \"sportId\" is missing and does not have an android:defaultValue")
            } else {
                val value = bundle.getString("sportId")
                if (value == null) {
                    throw IllegalArgumentException("Argument \"sportId\" is marked as non-null but was passed a null value.")
                } else value
            }
            // Unlike sportId, sportName may be null, but its key must still exist, so a bundle
            // holding only sportId throws here.
            val sportName = if (bundle.containsKey("sportName")) {
                bundle.getString("sportName")
            } else {
                throw IllegalArgumentException("Required argument \"sportName\" is missing and does not have an android:defaultValue")
            }
            // args holds the checked sportId value.
            return SpecialOffersFragmentArgs(args, sportName)
        }

        fun fromSavedState(savedStateHandle: SavedStateHandle): SpecialOffersFragmentArgs {
            val args = if (!savedStateHandle.contains("sportId"))
                throw IllegalArgumentException("Required argument \"sportId\" is missing and does not have an android:defaultValue")
            else {
                val value = savedStateHandle.get<String?>("sportId")
                if (value == null) {
                    throw IllegalArgumentException("Argument \"sportId\" is marked as non-null but was passed a null value")
                } else value
            }
            // As in the bundle path, a stored null sportName is accepted and a missing key throws.
            val sportName = if (savedStateHandle.contains("sportName")) {
                savedStateHandle.get<String?>("sportName")
            } else {
                throw IllegalArgumentException("Required argument \"sportName\" is missing and does not have an android:defaultValue")
            }
            return SpecialOffersFragmentArgs(args, sportName)
        }
    }
}
