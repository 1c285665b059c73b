/*
 * Builds the NavDirections objects the sports container passes to the navigation controller.
 * Actions without arguments wrap an action id in ActionOnlyNavDirections. The three actions that
 * carry an id wrap it in a private data class, which puts the id into a Bundle under a fixed key.
 * Callers reach all of these only through the companion factory functions, because the constructor
 * and the classes are private.
 */
package cz.garrimex.sazkabet.velderio.sports.ui.container

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import res.ViewIds

class SportsContainerDirections private constructor() {
    private data class ActionSportsToEventDetails(val eventId: String) : NavDirections {
        override val actionId: Int = ViewIds.actionSportsToEventDetails
        /**
         * A new Bundle is built on each read, and the destination must read the id under the exact
         * key "eventId". The other two classes follow the same rule with "leagueId" and "sportId".
         */
        override val arguments: Bundle get() = Bundle().apply { putString("eventId", eventId) }
    }

    private data class ActionSportsToLeagueEvents(val leagueId: String) : NavDirections {
        override val actionId: Int = ViewIds.actionSportsToLeagueEvents
        override val arguments: Bundle get() = Bundle().apply { putString("leagueId", leagueId) }
    }

    private data class ActionToSportDetail(val sportId: String) : NavDirections {
        override val actionId: Int = ViewIds.actionToSportDetail
        override val arguments: Bundle get() = Bundle().apply { putString("sportId", sportId) }
    }

    companion object {
        fun actionSportsToEventDetails(eventId: String): NavDirections =
            ActionSportsToEventDetails(eventId)

        fun actionToSportsAll(): NavDirections =
            ActionOnlyNavDirections(ViewIds.actionToSportsAll)

        fun actionSportsToLeagueEvents(leagueId: String): NavDirections =
            ActionSportsToLeagueEvents(leagueId)

        fun actionToSportsTrending(): NavDirections =
            ActionOnlyNavDirections(ViewIds.actionToSportsTrending)

        fun actionToSportsFavorites(): NavDirections =
            ActionOnlyNavDirections(ViewIds.actionToSportsFavorites)

        fun actionToSportDetail(sportId: String): NavDirections =
            ActionToSportDetail(sportId)

        fun actionToSportOrder(): NavDirections =
            ActionOnlyNavDirections(ViewIds.actionToSportOrder)
    }
}
