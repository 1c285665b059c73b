/*
 * Declares the trending events list contract: a sports filter view model over TrendingEventsState
 * that also handles event list items, with setup, sport selection and favourite league toggling.
 */
package home.trending

import app.competitions.EventListDelegate
import eventitems.SportChip
import kotlinx.coroutines.CoroutineScope
import ellato.SportsFilterViewModel

interface TrendingEventListDelegate : SportsFilterViewModel<TrendingEventsState>, EventListDelegate {

    fun initTrendingEventList(scope: CoroutineScope)

    fun selectSport(sportChip: SportChip)

    fun toggleFavouriteLeague(leagueId:String)
}
