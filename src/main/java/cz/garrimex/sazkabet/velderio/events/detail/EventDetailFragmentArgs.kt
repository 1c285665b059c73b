/*
 * Holds the navigation argument eventId for the event detail screen. It can be rebuilt from either
 * a Bundle or a SavedStateHandle. Both factories apply the same rule: a missing key or a null
 * value throws IllegalArgumentException, so a constructed instance always carries a non-null
 * eventId.
 */
package cz.garrimex.sazkabet.velderio.events.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EventDetailFragmentArgs(
    val eventId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EventDetailFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = EventDetailFragmentArgs::class.java.classLoader
            val __eventId : String?
            if (bundle.containsKey("eventId")) {
                __eventId = bundle.getString("eventId")
                if (__eventId == null) {
                    throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
            }
            return EventDetailFragmentArgs(__eventId)
        }

        /**
         * This path gives the same result as fromBundle but reads from a SavedStateHandle. The
         * only difference is that its null-value message has no trailing period.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EventDetailFragmentArgs {
            val __eventId : String?
            if (savedStateHandle.contains("eventId")) {
                __eventId = savedStateHandle["eventId"]
                if (__eventId == null) {
                    throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
            }
            return EventDetailFragmentArgs(__eventId)
        }
    }
}
