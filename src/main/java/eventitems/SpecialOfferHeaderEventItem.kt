/*
 * Header row for one league in the special offer list; list diffing treats two headers as the same
 * row when their leagueId matches.
 */
package eventitems

import cz.garrimex.sazkabet.velderio.leagues.model.LeagueName

data class SpecialOfferHeaderEventItem(
    val leagueId: String,
    val leagueName: LeagueName,
    val isCollapsed: Boolean
) : EventItem {

    override val viewType: Int = 8

    override fun isContentSame(other: EventItem): Boolean {
        return other == this
    }

    override fun isSameItem(other: EventItem): Boolean {
        return other is SpecialOfferHeaderEventItem && other.leagueId == leagueId
    }

}
