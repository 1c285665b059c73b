/*
 * Narrows the sports filter view model to sport-and-league group state and adds sport, league,
 * market and favourite actions.
 */
package ellato

import app.groupstate.GroupsBySportAndLeagueState

interface SportFilterActions : SportsFilterViewModel<GroupsBySportAndLeagueState> {
    fun toggleSportLeagues(sportId: String, leagueIds: List<String>)
    fun selectCustomMarket(sportId: String, customMarketName: String?)
    fun toggleFavouriteLeague(leagueId: String)
    fun toggleSport(sportId: String)
}
