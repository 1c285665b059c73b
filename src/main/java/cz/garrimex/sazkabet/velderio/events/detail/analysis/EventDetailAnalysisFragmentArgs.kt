/*
 * Carries the required eventId argument and converts it to and from a Bundle or a SavedStateHandle
 * under the key "eventId". toBundle writes the value. fromBundle and fromSavedStateHandle both
 * reject a missing key and a null value with IllegalArgumentException, so every instance they
 * return has a non-null id. Equality and hashing use eventId alone.
 */
package cz.garrimex.sazkabet.velderio.events.detail.analysis

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

class EventDetailAnalysisFragmentArgs(
        val eventId : String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("eventId", this.eventId)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EventDetailAnalysisFragmentArgs

        if (eventId != other.eventId) return false

        return true
    }

    override fun hashCode(): Int {
        return eventId.hashCode()
    }

    override fun toString(): String {
        return "EventDetailAnalysisFragmentArgs(eventId=$eventId)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EventDetailAnalysisFragmentArgs {
            bundle.classLoader = EventDetailAnalysisFragmentArgs::class.java.classLoader
            // The missing-key case and the present-but-null case are reported separately.
            // containsKey is true even after putString("eventId", null), and the null check on the
            // next line catches that case.
            if (!bundle.containsKey("eventId")) {
                throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
            }
            val eventId = bundle.getString("eventId") ?: throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.")
            return EventDetailAnalysisFragmentArgs(eventId)
        }

        fun fromSavedStateHandle(savedStateHandle : SavedStateHandle): EventDetailAnalysisFragmentArgs {
            // This repeats the same two-step validation as fromBundle, but against the saved
            // state, so both entry points fail the same way.
            if (!savedStateHandle.contains("eventId")) {
                throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
            }
            val eventId = savedStateHandle.get<String>("eventId") ?: throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value")
            return EventDetailAnalysisFragmentArgs(eventId)
        }
    }
}
