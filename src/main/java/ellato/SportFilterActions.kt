package ellato

import app.groupstate.GroupsBySportAndLeagueState

/**
 * Filter actions with GroupsBySportAndLeagueState fixed as the selection type T.
 */
interface SportFilterActions : SportsFilterViewModel<GroupsBySportAndLeagueState> {
    fun selectLeagues(sportId: String, leagueIds: List<String>)
    fun selectCustomMarketForSport(sportId: String, customMarketName: String?)
    fun toggleFavourite(leagueId: String)
    fun toggleSport(sportId: String)
}
