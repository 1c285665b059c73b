/*
 * Immutable league collapse state. toggleLeague passes the set through toggleItem and returns a
 * copy whose id is one larger, so id 0 becomes 1.
 */
package cz.garrimex.sazkabet.velderio.events.specialoffers

import app.collections.toggleItem

data class SpecialOffersState(
    val id: Long = 0,
    val collapsedLeagues: Set<String> = emptySet()
) {

    fun isLeagueCollapsed(leagueId: String): Boolean {
        return collapsedLeagues.contains(leagueId)
    }

    fun toggleLeague(leagueId: String): SpecialOffersState {
        return copy(
            collapsedLeagues = collapsedLeagues.toggleItem(leagueId),
            id = id + 1
        )
    }
}
