/*
 * Drives the trending list by hand. A TrendingEventListDelegateImpl is wired from the app's graph
 * around a Store that always fetches the same two football events, in leagues 301 and 302. A
 * coroutine in MainScope copies each emission of eventItemsFlow into shown, and confirmEvents is
 * observed to count reload requests. After initTrendingEventList and dismiss2, each tap is
 * followed by pumping until the rows match.
 */
package sportsbook

import app.betting.outcome2.Participants
import app.di.mainGraph
import app.di.sportsbookGraph
import app.event.state.EventStateWrapper
import app.feed.DataWithWebSocketStatus
import app.galnetix.CategoryType
import app.model.event.EventPreview
import app.sports.home.ObserveTopEventsUseCase
import app.sports.home.SportsEventsMapper
import cz.garrimex.sazkabet.velderio.leagues.model.LeagueName
import drilldown2.DrilldownNode
import eventitems.EventItem
import eventitems.LeagueHeaderEventItem
import eventitems.MatchEventItem
import home.trending.TrendingEventListDelegateImpl
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import league2.League
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.robolectric.RuntimeEnvironment
import start.AppRun
import start.AppTestRunner
import system.appGraph
import java.time.ZonedDateTime

/** The trending list's taps on the home: a league's header, the league's star. */
@RunWith(AppTestRunner::class)
class HomeTrendingTest {

    private val football = DrilldownNode("101", "Fotbal", "football", 1, CategoryType.SPORT, "")

    /**
     * Each event gets its own league, named "league <id>", and starts an hour from now.
     */
    private fun event(id: String, leagueId: String) = EventPreview(
        id = id, name = Participants.Name(id), isLive = false, startDateTime = ZonedDateTime.now().plusHours(1), sport = football,
        league = League(leagueId, LeagueName.NameAndCountry("league $leagueId", null), 0, false, listOf(leagueId), null),
        eventState = EventStateWrapper(null, null, emptyList(), emptyList()),
    )

    @Test
    fun aHeaderTapClosesItsLeagueAndTheStarReloadsTheListOnlyWhenItAddsAFavourite() {
        val graph = appGraph(RuntimeEnvironment.getApplication())
        val home = graph.sportsbookGraph
        // f1 is in 301 and f2 in 302, so both leagues open in that order.
        val events = listOf(event("f1", "301"), event("f2", "302"))
        val store = StoreBuilder.from<Unit, DataWithWebSocketStatus<List<EventPreview>>>(Fetcher.of { _: Unit -> DataWithWebSocketStatus(events) }).build()
        val trending = TrendingEventListDelegateImpl(
            ObserveTopEventsUseCase(store), SportsEventsMapper(home.eventListItemMapper), home.favouriteLeagueChecker, home.favouriteLeaguesSource,
            graph.mainGraph.outcomeToggler, graph.mainGraph.jalveDorDataSource, home.observeFavouriteEvents, home.isFavouriteEvent,
        )
        val scope = MainScope()
        var shown = emptyList<EventItem>()
        // Drops the sport chips row that SportsEventsMapper puts first and labels each remaining
        // item, e.g. "header 301" or "event f1".
        fun rows() = shown.drop(1).map { if (it is LeagueHeaderEventItem) "header ${it.leagueId}" else "event ${(it as MatchEventItem).id}" }
        val reloads = mutableListOf<Any>()
        // observeForever needs no lifecycle owner, so every reload request is counted.
        trending.confirmEvents.observeForever { reloads += it }
        try {
            scope.launch { trending.eventItemsFlow.collect { shown = it } }
            trending.initTrendingEventList(scope)
            trending.dismiss2()
            assertTrue(AppRun.pumpUntil { rows() == listOf("header 301", "event f1", "header 302", "event f2") })

            // A header's tap closes its league to the header alone.
            trending.addEventItem(shown.filterIsInstance<LeagueHeaderEventItem>().first())
            assertTrue(AppRun.pumpUntil { rows() == listOf("header 301", "header 302", "event f2") })

            // The star makes the league a favourite (listed first) and asks for a reload; a second tap removes it, with no reload.
            trending.toggleFavouriteLeague("302")
            // 302, now a favourite, moves ahead of 301, which stays closed.
            assertTrue(AppRun.pumpUntil { rows() == listOf("header 302", "event f2", "header 301") })
            // Adding the favourite asked for exactly one reload.
            assertEquals(1, reloads.size)
            trending.toggleFavouriteLeague("302")
            // Removing the favourite returns the first order of leagues, with 301 still closed.
            assertTrue(AppRun.pumpUntil { rows() == listOf("header 301", "header 302", "event f2") })
            assertEquals(1, reloads.size)
        } finally {
            // Cancelling ends the collector and anything the delegate launched in scope.
            scope.cancel()
        }
    }
}
