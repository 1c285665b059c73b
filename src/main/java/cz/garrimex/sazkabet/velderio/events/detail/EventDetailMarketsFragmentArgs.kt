/*
 * Converts the single required eventId argument between a typed value and either a Bundle or a
 * SavedStateHandle. Both readers reject a missing key and a stored null with
 * IllegalArgumentException, each with its own message, and toBundle writes the same key back so a
 * round trip yields an equal instance.
 */
package cz.garrimex.sazkabet.velderio.events.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

internal data class EventDetailMarketsFragmentArgs(
    val eventId: String,
) : NavArgs {
    @Suppress("CanBeVal", "LocalVariableName")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EventDetailMarketsFragmentArgs {
            // The bundle's class loader is set before reading, so any unparcelling triggered by
            // the lookup uses this class's loader.
            bundle.classLoader = EventDetailMarketsFragmentArgs::class.java.classLoader
            val __eventId: String?
            if (bundle.containsKey("eventId")) {
                __eventId = bundle.getString("eventId")
                if (__eventId == null) {
                    throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
            }
            return EventDetailMarketsFragmentArgs(__eventId)
        }

        /**
         * Applies the same two checks to a SavedStateHandle, for code that reads the arguments
         * from saved state instead of from a Bundle.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EventDetailMarketsFragmentArgs {
            val __eventId: String?
            if (savedStateHandle.contains("eventId")) {
                __eventId = savedStateHandle.get<String>("eventId")
                if (__eventId == null) {
                    throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
            }
            return EventDetailMarketsFragmentArgs(__eventId)
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        // Only eventId is written, which is all that fromBundle requires.
        result.putString("eventId", this.eventId)
        return result
    }
}
