/*
 * Builds navigation directions for this screen: a plain action with no arguments, or an action to
 * event detail whose Bundle carries the event id under the "eventId" key.
 */
package cz.garrimex.sazkabet.velderio.events.list.live

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ids.ViewIds

internal class EventDetailActions {
    companion object {
        fun defaultAction(): NavDirections {
            return ActionOnlyNavDirections(ViewIds.defaultAction)
        }
        fun toEventDetail(eventId: String): NavDirections {
            return ActionToEventDetail(eventId)
        }
    }
    private data class ActionToEventDetail(val eventId: String) : NavDirections {
        override val actionId = ViewIds.actionToEventDetail
        /**
         * A new Bundle is built on each read, so callers never share one.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("eventId", eventId)
                return result
            }

    }
}
