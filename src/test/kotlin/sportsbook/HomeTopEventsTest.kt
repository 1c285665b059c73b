/*
 * Drives the top events carousel by hand. A TopEventsDelegateImpl is wired from the app's graph
 * but fed by a Store whose fetcher follows the answers flow, so each assignment to answers.value
 * acts as a new server answer. A coroutine in MainScope copies every emission of items into shown.
 * AppRun.pumpUntil then advances until the expected order appears or gives up.
 */
package sportsbook

import app.betting.outcome2.Participants
import app.di.mainGraph
import app.di.sportsbookGraph
import app.event.state.EventStateWrapper
import app.feed.DataWithWebSocketStatus
import app.galnetix.CategoryType
import app.listitems.TopEventsItems
import app.model.event.EventPreview
import app.sports.home.FetchTopEventsUseCase
import app.sports.home.SportsEventMapper
import cz.garrimex.sazkabet.velderio.leagues.model.LeagueName
import drilldown2.DrilldownNode
import eventitems.MatchEventItem
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import league2.League
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.robolectric.RuntimeEnvironment
import start.AppRun
import start.AppTestRunner
import system.appGraph
import topevents.TopEventsData
import topevents.TopEventsDelegateImpl
import java.time.ZonedDateTime

/** The home's top events carousel: shown only with events, in the order each answer ranks them. */
@RunWith(AppTestRunner::class)
class HomeTopEventsTest {

    private val football = DrilldownNode("101", "Fotbal", "football", 1, CategoryType.SPORT, "")

    /**
     * All events share football and league 301 and start an hour from now; the id doubles as the
     * name.
     */
    private fun event(id: String) = EventPreview(
        id = id, name = Participants.Name(id), isLive = false, startDateTime = ZonedDateTime.now().plusHours(1), sport = football,
        league = League("301", LeagueName.NameAndCountry("První liga", null), 0, false, listOf("301"), null),
        eventState = EventStateWrapper(null, null, emptyList(), emptyList()),
    )

    @Test
    fun noEventsShowNoCarouselAndEachAnswersRanksOrderItsEvents() {
        val graph = appGraph(RuntimeEnvironment.getApplication())
        val home = graph.sportsbookGraph
        // The first answer has no events and no ranks.
        val answers = MutableStateFlow(TopEventsData(emptyList(), emptyList()))
        // Fetcher.ofFlow passes each new value of answers through the store as a fresh answer.
        val store = StoreBuilder.from<Unit, DataWithWebSocketStatus<TopEventsData>>(
            Fetcher.ofFlow { _: Unit -> answers.map { DataWithWebSocketStatus(it) } },
        ).build()
        val topEvents = TopEventsDelegateImpl(
            FetchTopEventsUseCase(store), SportsEventMapper(home.eventListItemMapper),
            graph.mainGraph.outcomeToggler, graph.mainGraph.jalveDorDataSource, home.observeFavouriteEvents, home.isFavouriteEvent,
        )
        val scope = MainScope()
        var shown: TopEventsItems? = null
        // Null while nothing is shown; otherwise the event ids in carousel order.
        fun order() = shown?.events?.map { (it as MatchEventItem).id }
        try {
            scope.launch { topEvents.items.collect { shown = it } }
            topEvents.initTopEvents(scope)
            topEvents.dismiss2()
            // After three pumps with only the empty answer, items has still emitted nothing.
            assertFalse(AppRun.pumpUntil(3) { shown != null })

            val events = listOf("a", "b", "c").map(::event)
            // Given a, b, c with ranks c, a, b, the carousel shows c, a, b.
            answers.value = TopEventsData(events, listOf("c", "a", "b"))
            assertTrue(AppRun.pumpUntil { order() == listOf("c", "a", "b") })
            // The same events ranked anew by the next answer.
            answers.value = TopEventsData(events, listOf("b", "c", "a"))
            assertTrue(AppRun.pumpUntil { order() == listOf("b", "c", "a") })
        } finally {
            // Cancelling stops the collector and whatever the delegate launched in scope, even
            // after a failed assertion.
            scope.cancel()
        }
    }
}
