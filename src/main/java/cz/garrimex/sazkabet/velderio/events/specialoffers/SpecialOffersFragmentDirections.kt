/*
 * Builds the navigation action to event details. toEventDetails wraps the id in a private
 * NavDirections whose arguments bundle is rebuilt on every access, with the id under the eventId
 * key.
 */
package cz.garrimex.sazkabet.velderio.events.specialoffers

import android.os.Bundle
import androidx.navigation.NavDirections
import resources.R

/**
 * Create actions originating from [SpecialOffersFragment].
 */
class SpecialOffersFragmentDirections {

    private data class ActionToEventDetails(val eventId: String) : NavDirections {
        override val actionId: Int = R.id.action_to_event_details

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("eventId", eventId)
            }
    }

    companion object {
        fun toEventDetails(eventId: String): NavDirections =
            ActionToEventDetails(eventId)
    }
}
