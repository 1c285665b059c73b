package eventitems

import cz.garrimex.sazkabet.velderio.leagues.model.LeagueName

data class SpecialOfferHeaderEventItem(
    val leagueId: String,
    val leagueName: LeagueName,
    val isCollapsed: Boolean
) : EventItem {

    override val span: Int = 8

    override fun isSameContent(other: EventItem): Boolean {
        return other == this
    }

    /**
     * Identity is leagueId alone; changes to name or isCollapsed count as changed content, not a
     * new item.
     */
    override fun isSameItem(other: EventItem): Boolean {
        return other is SpecialOfferHeaderEventItem && other.leagueId == leagueId
    }

}
