/*
 * Each test starts the app, opens the search tab and types into the search field, then waits on
 * either the adapter's current list or the screen's texts, because results arrive after the typing
 * rather than at once. The activity controller of each test is kept in main, so the teardown can
 * pause, stop and destroy the screen even when an assertion failed. Taps go through performClick
 * on a result row, or on the nearest view with a click listener, found by walking the view tree.
 */
package eventdetail

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import cz.garrimex.sazkabet.velderio.events.detail.EventDetailFragment
import cz.garrimex.sazkabet.velderio.events.list.league.container.LeagueEventsContainerFragment
import cz.garrimex.sazkabet.velderio.search.ui.SearchFragment
import cz.garrimex.sazkabet.velderio.search.ui.SearchResultsAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.android.controller.ActivityController
import res.R
import search2.Min3CharactersItem
import search2.NoResultsItem
import search2.RecentSearchItem
import search2.SearchEventItem
import search2.SearchItem
import search2.SearchLeagueItem
import search2.SearchTitleItem
import search2.TitleType
import start.AppRun
import start.AppTestRunner

/** Search, from the bottom navigation's search tab. */
@RunWith(AppTestRunner::class)
class SearchTest {

    /**
     * Set by each test right after its activity is created; it stays null if creation threw, and
     * the ?. calls in the teardown then skip the shutdown.
     */
    private var main: ActivityController<out Activity>? = null

    @After
    fun forgetImages() {
        // Clears Coil's shared image loader, so the next test's app builds a new one.
        Coil.reset()
        // Ends the screen, so its ViewModels' searches (repeated while the screen lives) stop with this test.
        main?.pause()?.stop()?.destroy()
    }

    @Test
    fun typedQueryListsTheEventAndItsTapOpensTheEventDetail() {
        // also stores the controller before get(), so the teardown can reach it whatever fails
        // later.
        val activity = AppRun.main().also { main = it }.get()
        val search = openSearch(activity)
        input(search).setText("lesn")
        // stubs/data: 4002 Slavoj Lesná – Baník Kopec is the one event whose name holds the text.
        assertTrue(Screen.waitFor(activity, "Slavoj Lesná"))
        AppRun.show("search", activity)

        // Only rows the RecyclerView has laid out are its children, so the matching row must be on
        // screen.
        val list = results(search)
        (0 until list.childCount).map(list::getChildAt).first { row -> AppRun.texts(row).any { "Lesná" in it } }.performClick()
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is EventDetailFragment })
        // The match result market's name shows only once the event detail has loaded its markets.
        assertTrue(Screen.waitFor(activity, "Výsledek zápasu"))
    }

    @Test
    fun aLeagueResultsTapOpensTheLeaguesEvents() {
        val activity = AppRun.main().also { main = it }.get()
        val search = openSearch(activity)
        input(search).setText("extraliga")
        // The adapter's list can change before the RecyclerView lays out rows for it.
        assertTrue(waitForItems(search) { it.any { item -> item is SearchLeagueItem } })
        // A condition that is never true makes pumpUntil run for its full second, which gives the
        // list time to lay out the new rows.
        AppRun.pumpUntil(1) { false }
        val list = results(search)
        // Rows are matched by the type of their adapter item, not by their text, through each
        // child's adapter position.
        val row = (0 until list.childCount).map(list::getChildAt).first { items(search)[list.getChildAdapterPosition(it)] is SearchLeagueItem }
        // Takes the first view with a click listener, depth first, which may be the row itself or
        // one of its children.
        views(row).first { it.hasOnClickListeners() }.performClick()
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is LeagueEventsContainerFragment })
    }

    @Test
    fun shortQueriesWaitNoMatchSaysSoResultsGroupEventsBeforeLeaguesAndSubmittedQueriesAreRecent() {
        val activity = AppRun.main().also { main = it }.get()
        val search = openSearch(activity)
        val input = input(search)

        // Two characters are below the minimum of three, so the list holds only the hint item.
        input.setText("li")
        assertTrue(waitForItems(search) { it == listOf(Min3CharactersItem) })
        input.setText("qqqq")
        assertTrue(waitForItems(search) { it == listOf(NoResultsItem) })

        // stubs/data: "liga" is in the names of three leagues, and so in their events' league names.
        input.setText("liga")
        assertTrue(waitForItems(search) { it.any { item -> item is SearchLeagueItem } })
        val items = items(search)
        val events = items.filterIsInstance<SearchEventItem>()
        val leagues = items.filterIsInstance<SearchLeagueItem>()
        // Checks the whole order: the events title, every event, the leagues title, then every
        // league, with nothing else between them.
        assertEquals(listOf(SearchTitleItem(TitleType.EVENTS)) + events + SearchTitleItem(TitleType.LEAGUES) + leagues, items)
        assertTrue(events.map { it.eventId }.containsAll(listOf("4001", "4003", "4005")))
        assertEquals(listOf("301", "302", "303"), leagues.map { it.leagueId })

        // A submitted query is kept; with the field cleared it is offered, and its tap searches it again.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        input.setText("")
        // The single recent item carries every kept query; here that is just "liga".
        assertTrue(waitForItems(search) { it == listOf(RecentSearchItem(listOf("liga"))) })
        clickText(results(search), "liga")
        assertTrue(waitForItems(search) { it.any { item -> item is SearchLeagueItem } })
        assertEquals("liga", input.text.toString())

        // Clearing the kept queries leaves nothing under the empty field.
        input.setText("")
        // Clearing the field brings the recent item back before its Clear text can be tapped.
        assertTrue(waitForItems(search) { it.isNotEmpty() })
        clickText(results(search), "Clear")
        assertTrue(waitForItems(search) { it.isEmpty() })
    }

    @Test
    fun aTypedQueryShowsTheClearIconWhoseTapEmptiesTheFieldAndResults() {
        val activity = AppRun.main().also { main = it }.get()
        val search = openSearch(activity)
        // Material's own id for the TextInputLayout's end icon view.
        val icon = search.requireView().findViewById<ImageView>(com.google.android.material.R.id.text_input_end_icon)
        input(search).setText("kotlina")
        // stubs/data: the event BK Hradby – BK Kotlina.
        assertTrue(waitForItems(search) { it.any { item -> item is SearchEventItem } })
        AppRun.pumpUntil(1) { false }
        assertTrue(icon.isShown && icon.drawable != null)
        AppRun.show("search-clear", activity)

        AppRun.tap(activity, icon)
        assertEquals("", input(search).text.toString())
        assertTrue(waitForItems(search) { it.isEmpty() })
        // Once the field is empty, the icon has no drawable left.
        assertNull(icon.drawable)
    }

    /**
     * The wait's result is not checked; if the search fragment never shows, the cast below fails
     * instead.
     */
    private fun openSearch(activity: Activity): SearchFragment {
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view_main).findViewById<View>(R.id.nav_search).performClick()
        AppRun.pumpUntil { AppRun.shownFragment(activity) is SearchFragment }
        return AppRun.shownFragment(activity) as SearchFragment
    }

    /**
     * The EditText that the layout with the id SEARCH_LAYOUT wraps.
     */
    private fun input(search: SearchFragment): EditText =
        search.requireView().findViewById<TextInputLayout>(R.id.SEARCH_LAYOUT).editText!!

    /**
     * The first RecyclerView found depth first under the fragment's view.
     */
    private fun results(search: SearchFragment): RecyclerView = views(search.requireView()).filterIsInstance<RecyclerView>().first()

    /**
     * The items last handed to the adapter, whether or not their rows are laid out yet.
     */
    private fun items(search: SearchFragment): List<SearchItem> = (results(search).adapter as SearchResultsAdapter).currentList

    /**
     * Returns false if done never held within pumpUntil's default time.
     */
    private fun waitForItems(search: SearchFragment, done: (List<SearchItem>) -> Boolean): Boolean =
        AppRun.pumpUntil { done(items(search)) }

    private fun clickText(root: View, text: String) {
        // The wait's result is ignored; if the text never shows, the search below throws.
        AppRun.pumpUntil { text in AppRun.texts(root) }
        // Needs a TextView whose whole text equals text, then climbs from it, the view itself
        // included, to the first view with a click listener.
        views(root).first { it is android.widget.TextView && it.text.toString() == text }.let { view ->
            generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        }
        // Pumps for one second so the click's effects settle before the caller checks them.
        AppRun.pumpUntil(1) { false }
    }

    /**
     * A view followed by all the views under it, depth first.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
