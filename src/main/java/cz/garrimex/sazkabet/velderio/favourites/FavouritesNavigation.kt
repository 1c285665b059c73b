/*
 * Builds navigation directions for the favourites screens. The companion's two factories return
 * private NavDirections implementations, each carrying an action id and one string argument in its
 * bundle. Equality and hashing use only that string, so two actions for the same event or league
 * compare equal.
 */
package cz.garrimex.sazkabet.velderio.favourites

import android.os.Bundle
import androidx.navigation.NavDirections as BetSlipNavDirection
import resources.ViewIds

class FavouritesNavigation {
    companion object {
        /**
         * Returns an EventDetailsAction with action id actionEventDetails and the event id as its
         * argument.
         */
        fun eventDetailsAction(eventId: String): BetSlipNavDirection =
            EventDetailsAction(eventId = eventId)

        fun leagueEventsAction(leagueId: String): BetSlipNavDirection = LeagueEventsAction(leagueId)
    }

    private class EventDetailsAction(private val eventId: String) : BetSlipNavDirection {
        override val actionId: Int = ViewIds.actionEventDetails

        /**
         * A new Bundle is built on every read of arguments, holding the id under the key eventId.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("eventId", eventId)
            }

        /**
         * Equality ignores actionId; it is fixed for the class anyway.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EventDetailsAction) return false
            if (eventId != other.eventId) return false
            return true
        }

        override fun hashCode(): Int {
            return eventId.hashCode()
        }

        override fun toString(): String {
            return "ActionFavouritePrematchEventsToEventDetails(eventId=$eventId)"
        }
    }

    private class LeagueEventsAction(private val leagueId: String) : BetSlipNavDirection {
        override val actionId: Int = ViewIds.actionLeagueEvents

        /**
         * As with event details, each read of arguments builds a fresh Bundle, keyed leagueId.
         */
        override val arguments: Bundle
            get() = Bundle().apply { putString("leagueId", leagueId) }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LeagueEventsAction) return false
            if (leagueId != other.leagueId) return false
            return true
        }

        override fun hashCode(): Int {
            return leagueId.hashCode()
        }

        override fun toString(): String {
            return "ActionToLeagueEvents(leagueId=$leagueId)"
        }
    }
}
