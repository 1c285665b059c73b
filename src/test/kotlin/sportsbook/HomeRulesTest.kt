/*
 * Checks the home's mapping and paging rules on plain objects, with no screen shown. Small helpers
 * build sport nodes, leagues and event previews, which go through SportsEventMapper and
 * SportsEventsMapper. Story slides go through StoryMapper, a StoriesContainerViewModel is stepped
 * by hand, and CompetitionsLinksBuilder and the Moshi from NetworkModule are called directly. The
 * tests share no state except the item mapper that both sports mappers wrap.
 */
package sportsbook

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.betting.outcome2.Participants
import app.competitions2.Competition
import app.competitions2.CompetitionsConfiguration
import app.network2.NetworkModule
import competitions.link.CompetitionsLinksBuilder
import cz.garrimex.sazkabet.competitions.model.response.CompetitionResponse
import kotlinx.coroutines.runBlocking
import status.LoginState
import status.ProductType
import java.time.LocalDate
import app.event.state.EventStateWrapper
import app.galnetix.CategoryType
import app.model.event.EventPreview
import app.settings.DispatcherProvider
import app.sports.home.SportsEventMapper
import app.sports.home.SportsEventsMapper
import app.stories2.StoryMapper
import cz.garrimex.sazkabet.stories.model.StoryCta
import cz.garrimex.sazkabet.stories.model.StoryCtaColor
import cz.garrimex.sazkabet.stories.model.StoryDetail
import cz.garrimex.sazkabet.stories.remote.response.SlideResponse
import cz.garrimex.sazkabet.stories.ui.container.StoriesContainerViewModel
import cz.garrimex.sazkabet.velderio.leagues.model.LeagueName
import drilldown2.DrilldownNode
import eventitems.LeagueHeaderEventItem
import eventitems.MatchEventItem
import eventitems.SportChipsItem
import home.trending.TrendingEventsState
import league2.League
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppTestRunner
import story.ImageType
import topevents.TopEventsState
import velderio.events.grouping.CustomMarketSelector
import velderio.events.grouping.EventListItemMapper
import java.time.ZonedDateTime

/** The rules the home's parts rest on: the top events' order, the trending list, the stories, the competitions. */
@RunWith(AppTestRunner::class)
class HomeRulesTest {

    /**
     * Shared by both sports mappers below, so the top events and the trending list here turn
     * previews into items through the same mapper.
     */
    private val items = EventListItemMapper(marketSelector = CustomMarketSelector())

    /**
     * The id fills both the first and third place and names the node "sport <id>", so sports in
     * these tests differ by id alone.
     */
    private fun sport(id: String) = DrilldownNode(id, "sport $id", id, 0, CategoryType.SPORT, "")

    /**
     * The league's id also makes up its one-element list, and its name has no country; e.g.
     * league("A") is named "league A".
     */
    private fun league(id: String) = League(id, LeagueName.NameAndCountry("league $id", null), 0, false, listOf(id), null)

    /**
     * Every event here starts now, is not live and has an empty state; its id also serves as its
     * participants' name, so items can be matched back to events by id.
     */
    private fun event(id: String, sport: DrilldownNode, league: League) = EventPreview(
        id = id, name = Participants.Name(id), isLive = false, startDateTime = ZonedDateTime.now(), sport = sport,
        league = league, eventState = EventStateWrapper(null, null, emptyList(), emptyList()),
    )

    @Test
    fun topEventsFollowTheServersRanking() {
        val football = sport("1")
        val events = listOf("a", "b", "c").map { event(it, football, league("L")) }
        // Input order is a, b, c with ranks c, a, b: the mapper lays the items out by rank, not by
        // the order the events arrive in.
        val shown = SportsEventMapper(items).mapEvents(events, TopEventsState().withRanks(listOf("c", "a", "b")))
        assertEquals(listOf("c", "a", "b"), shown.map { (it as MatchEventItem).id })
    }

    @Test
    fun trendingShowsTheSelectedSportsLeaguesFavouritesFirstAndTopLeaguesClosed() {
        val football = sport("1")
        val tennis = sport("2")
        // Tennis comes first in the input, so its chip leads even though football has more events.
        val input = listOf(
            event("t1", tennis, league("T")),
            event("f1", football, league("A")),
            event("f2", football, league("B")),
        )
        val mapper = SportsEventsMapper(items)

        // The sports in the order of their first event; an unknown choice falls back to the first.
        val fallback = mapper.toListItems(input, TrendingEventsState(selectedSportId = "9"))
        // Chip ids in first-event order: t1 gives "2", then f1 gives "1".
        assertEquals(listOf("2", "1"), (fallback.first() as SportChipsItem).sportChips.map { it.sportId })
        assertTrue((fallback.first() as SportChipsItem).sportChips.first().selected)
        // With the fallback on tennis, only league T's header is listed; football's leagues A and
        // B are not.
        assertEquals(listOf("T"), fallback.filterIsInstance<LeagueHeaderEventItem>().map { it.leagueId })

        // Football: its favourite league B first; league A, a top league, only as its header.
        val state = TrendingEventsState(selectedSportId = "1").withFavouriteLeagues(listOf("B")).toggleLeague("A")
        // drop(1) removes the chips row, which heads the list as the fallback case shows.
        val football1 = mapper.toListItems(input, state).drop(1)
        // The input had f1 (league A) before f2 (league B); the favourite B moves ahead, and A,
        // closed by toggleLeague, keeps its header but not f1.
        assertEquals(
            listOf("header B", "event f2", "header A"),
            football1.map { if (it is LeagueHeaderEventItem) "header ${it.leagueId}" else "event ${(it as MatchEventItem).id}" },
        )
        // No events give no items at all, not even the chips row.
        assertTrue(mapper.toListItems(emptyList(), state).isEmpty())
    }

    @Test
    fun storiesKeepTheServersOrderAndShowAButtonOnlyWhereTheyAskForOne() {
        // The last value goes with the button, true on the first slide and false on the second;
        // the sixth is the square preview, absent on the first.
        val stories = StoryMapper().mapStories(listOf(
            SlideResponse(null, "exampleapp://home", "Go", "1.png", "1r.png", null, true),
            SlideResponse(StoryCtaColor.YELLOW, "exampleapp://home", "Go", "2.png", "2r.png", "2s.png", false),
        ))
        // Details take the fourth value, in the order the slides were given.
        assertEquals(listOf("1.png", "2.png"), stories.map { it.detail.imageUrl })
        // A button without a colour is blue; a story that shows none has no button.
        assertEquals(StoryCta("Go", "exampleapp://home", StoryCtaColor.BLUE), stories[0].detail.cta)
        // The second slide's yellow colour and label bring no button while its flag is false.
        assertNull(stories[1].detail.cta)
        // The strip shows the square preview where there is one.
        assertEquals(listOf(ImageType.RECTANGLE, ImageType.SQUARE), stories.map { it.preview.type })
        // Its preview takes the sixth value, 2s.png, rather than the fifth, 2r.png.
        assertEquals("2s.png", stories[1].preview.imageUrl)
    }

    @Test
    fun thePagerStopsAtTheFirstStoryAndClosesAfterTheLast() {
        val stories = arrayOf(StoryDetail("1.png", null), StoryDetail("2.png", null))
        val store = ViewModelStore()
        // The view model is made through its own ViewModelStore and factory; the SavedStateHandle
        // hands it the stories and a start at index 0.
        val pager = ViewModelProvider.create(store, viewModelFactory {
            initializer { StoriesContainerViewModel(DispatcherProvider.createDispatchers(), SavedStateHandle(mapOf("stories" to stories, "selectedIndex" to 0))) }
        })[StoriesContainerViewModel::class]
        val closes = mutableListOf<Any>()
        // observeForever needs no lifecycle owner, so every navigation event lands in closes for
        // the whole test.
        pager.navigationEvents.observeForever { closes += it }
        try {
            // Back from the first story stays on it: two steps forward reach the end and close.
            pager.previousStory()
            pager.pause()
            // previousStory left the pager on index 0, so this step reaches index 1, the last
            // story, and closes nothing.
            pager.nextStory()
            assertTrue(closes.isEmpty())
            pager.nextStory()
            // A step past the last story emits exactly one event.
            assertEquals(1, closes.size)
        } finally {
            // Clearing the store clears the view model even when an assertion fails.
            store.clear()
        }
    }

    @Test
    fun competitionsLinkToTheirPagesAndUnknownValuesKeepTheList() = runBlocking {
        val links = CompetitionsLinksBuilder(CompetitionsConfiguration("http://127.0.0.1/", "aplikace"), DispatcherProvider.createDispatchers(), "host")
        // Only the category varies; slug "abc", the LOGIN state and today's date stay fixed.
        fun remote(category: ProductType) = Competition.Remote("Soutěž", category, "abc", LoginState.LOGIN, LocalDate.now())
        // A tip contest puts its slug before the app's segment; other contests and the hub sit under the hub.
        assertEquals("https://host/abc/aplikace/", links.buildContest(remote(ProductType.TIP_CONTEST)))
        // A marathon: hub, app segment, then slug, with a closing slash.
        assertEquals("https://host/contests-hub/aplikace/abc/", links.buildContest(remote(ProductType.MARATHON)))
        // The hub itself ends without a slash, unlike either contest link.
        assertEquals("https://host/contests-hub/aplikace", links.buildContest(Competition.All))

        // A category or player state the app does not know parses as unknown rather than failing the list.
        val parsed = NetworkModule.createMoshi().adapter(CompetitionResponse::class.java).fromJson(
            """{"category":"bingo","end_at":"2027-01-15","name":"Soutěž","webview_slug":"abc","user_state":"later"}""",
        )!!
        // fromJson returned a value, since the !! held, and both unknown strings, "bingo" and
        // "later", map to UNKNOWN.
        assertEquals(ProductType.UNKNOWN to LoginState.UNKNOWN, parsed.category to parsed.userState)
    }
}
