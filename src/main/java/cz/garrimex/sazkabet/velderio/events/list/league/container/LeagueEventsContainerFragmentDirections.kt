/*
 * Supplies the navigation actions that can start from the league events container. Each factory
 * returns a NavDirections whose actionId comes from ViewIds and whose arguments Bundle holds the
 * given strings under fixed keys. The events-list action has no arguments, so it uses
 * ActionOnlyNavDirections. The other two use private data classes that build a new Bundle each
 * time arguments is read.
 */
package cz.garrimex.sazkabet.velderio.events.list.league.container

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import res.ViewIds

class LeagueEventsContainerFragmentDirections private constructor() {
    companion object {
        fun actionToEventsList(): NavDirections =
            ActionOnlyNavDirections(ViewIds.actionToEventsList)

        fun actionToEventDetail(eventId: String): NavDirections =
            ActionToEventDetail(eventId)

        fun actionToSelectCustomMarket(
            leagueId: String,
            selectedCustomMarketName: String
        ): NavDirections = ActionToSelectCustomMarket(leagueId, selectedCustomMarketName)
    }

    private data class ActionToEventDetail(
        val eventId: String
    ) : NavDirections {
        override val actionId: Int = ViewIds.actionToEventDetail

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("eventId", this.eventId)
                return result
            }
    }

    private data class ActionToSelectCustomMarket(
        val leagueId: String,
        val selectedCustomMarketName: String
    ) : NavDirections {
        override val actionId: Int = ViewIds.actionToSelectCustomMarket

        /**
         * These keys must match the argument names the destination reads. If a key is renamed, the
         * destination reports the argument as missing instead of receiving the value.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("leagueId", this.leagueId)
                result.putString("selectedCustomMarketName", this.selectedCustomMarketName)
                return result
            }
    }
}
