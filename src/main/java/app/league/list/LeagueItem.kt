/*
 * Wraps a League as list row type 0, reading its fields once at construction.
 */
package app.league.list

import cz.garrimex.sazkabet.velderio.leagues.model.LeagueName
import league2.League

data class LeagueItem(
    val league: League
) : ListItem {

    val leagueId = league.leagueId
    val name: LeagueName = league.leagueName
    private val starred = league.isFavourite()
    val isStarred get() = starred
    val rank: Int? = league.numberOfEvents
    override val viewType: Int = 0

    /**
     * Data class equality compares only the constructor's league, so this relies on League's
     * equals.
     */
    override fun isSameContent(other: ListItem) = other == this

    override fun isSameItem(other: ListItem) =
        other is LeagueItem && other.leagueId == leagueId
}
