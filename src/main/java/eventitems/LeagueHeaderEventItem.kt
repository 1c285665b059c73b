/*
 * League header row whose identity is its league id. A change to its name, favourite or collapsed
 * flag updates the existing row rather than adding a new one.
 */
package eventitems

import cz.garrimex.sazkabet.velderio.leagues.model.LeagueName

data class LeagueHeaderEventItem(
    val leagueId: String,
    val leagueName: LeagueName,
    val sportId: String,
    val isFavourite: Boolean,
    val isCollapsed: Boolean
) : EventItem {
    override val viewType = 2

    override fun isContentSame(other: EventItem): Boolean {
        return other == this
    }

    override fun isSameItem(other: EventItem): Boolean {
        return other is LeagueHeaderEventItem && other.leagueId == leagueId
    }
}
