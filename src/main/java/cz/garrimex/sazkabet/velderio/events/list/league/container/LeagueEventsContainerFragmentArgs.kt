/*
 * Builds the navigation arguments object, which holds one non-null league id, from either a
 * fragment's argument Bundle or a SavedStateHandle. Both paths check that the key exists and that
 * its value is non-null, and they throw IllegalArgumentException otherwise.
 */
package cz.garrimex.sazkabet.velderio.events.list.league.container

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LeagueEventsContainerFragmentArgs(
    val leagueId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LeagueEventsContainerFragmentArgs {
            // The class loader is set before any read so that the bundle unparcels its contents
            // with this class's loader.
            bundle.setClassLoader(LeagueEventsContainerFragmentArgs::class.java.classLoader)
            val __leagueId : String?
            if (bundle.containsKey("leagueId")) {
                __leagueId = bundle.getString("leagueId")
                // A key that is present but holds null fails the same way as a missing key, so
                // leagueId is never null in the result.
                if (__leagueId == null) {
                    throw IllegalArgumentException("Argument \"leagueId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"leagueId\" is missing and does not have an android:defaultValue")
            }
            return LeagueEventsContainerFragmentArgs(__leagueId)
        }

        /**
         * The view model calls this, because it receives the same arguments through its
         * SavedStateHandle.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LeagueEventsContainerFragmentArgs {
            val __leagueId : String?
            if (savedStateHandle.contains("leagueId")) {
                __leagueId = savedStateHandle["leagueId"]
                if (__leagueId == null) {
                    throw IllegalArgumentException("Argument \"leagueId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"leagueId\" is missing and does not have an android:defaultValue")
            }
            return LeagueEventsContainerFragmentArgs(__leagueId)
        }
    }
}
