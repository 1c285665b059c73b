package sports

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import coil.Coil
import cz.garrimex.sazkabet.R
import cz.garrimex.sazkabet.velderio.events.detail.EventDetailFragment
import cz.garrimex.sazkabet.velderio.events.list.league.container.LeagueEventsContainerFragment
import cz.garrimex.sazkabet.velderio.events.list.league.events.LeagueEventsFragment
import cz.garrimex.sazkabet.velderio.favourites.FavouritesContainerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRun
import start.AppTestRunner

/** A tapped league opens its container on the league's events. */
@RunWith(AppTestRunner::class)
class LeagueEventsTest {

    @After
    fun forgetImages() = Coil.reset()

    private fun texts(activity: Activity) = AppRun.texts(activity.window.decorView)

    @Test
    fun tappedLeagueShowsItsEvents() {
        val main = AppRun.main()
        val activity = main.get()
        SportsRun.openLeague(activity, main, "101", "První liga")
        // stubs/data: the Czech first league holds 4001 and 4002.
        val shown = AppRun.pumpUntil {
            AppRun.shownFragment(activity) is LeagueEventsContainerFragment && texts(activity).let { t -> t.any { "Slavoj Lesná" in it } }
        }
        AppRun.show("league-events", activity)
        assertTrue(shown)
        // The time chip "Tomorrow" fetches the list again: 4001, under way since before the start, goes.
        SportsRun.textViews(activity.window.decorView, "Tomorrow").first { it.text.toString() == "Tomorrow" }.performClick()
        assertTrue(AppRun.pumpUntil { texts(activity).none { "FK Horní Ves" in it } })
    }

    @Test
    fun rowShowsTheStreamMarkOnlyForAnEventThatCarriesVideo() {
        val main = AppRun.main()
        val activity = main.get()
        SportsRun.openLeague(activity, main, "101", "První liga")
        // stubs/data: 4001 FK Horní Ves – SK Dolní Mlýn carries video; 4002 Slavoj Lesná – Baník Kopec does not.
        fun stream(team: String) = SportsRun.rowOf(activity.window.decorView, team)?.findViewById<View>(R.id.event_match_stream)
        assertTrue(AppRun.pumpUntil { stream("FK Horní Ves")?.isShown == true && stream("Slavoj Lesná")?.isShown == false })
    }

    @Test
    fun rowsTapOpensTheEventDetail() {
        val main = AppRun.main()
        val activity = main.get()
        SportsRun.openLeague(activity, main, "102", "Extraliga")
        // stubs/data: 4005 HC Ledová – HC Zimní, its match result's three outcomes all on the row.
        assertTrue(AppRun.pumpUntil { SportsRun.rowOf(activity.window.decorView, "HC Ledová") != null })
        SportsRun.rowOf(activity.window.decorView, "HC Ledová")!!.performClick()
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is EventDetailFragment && texts(activity).any { "HC Zimní" in it } })
    }

    @Test
    fun rowsTeamNamesStandClearOfItsOutcomesAndTheirTapOpensTheEventDetail() {
        val main = AppRun.main()
        val activity = main.get()
        val decor = activity.window.decorView
        SportsRun.openLeague(activity, main, "102", "Extraliga")
        assertTrue(AppRun.pumpUntil { SportsRun.rowOf(decor, "HC Kladivo") != null })
        val row = SportsRun.rowOf(decor, "HC Kladivo") as ViewGroup
        fun rect(view: View) = Rect().also { view.getGlobalVisibleRect(it) }
        val names = rect(SportsRun.textView(row, "HC Kladivo")!!)
        val outcomes = rect((0 until row.childCount).map(row::getChildAt).single { it is ComposeView })
        assertFalse("$names under $outcomes", Rect.intersects(names, outcomes))
        // A finger on the names, as the window hands it down: the row takes it, not an outcome.
        fun badge() = activity.findViewById<TextView>(app.di.ViewIds.badgeText)?.takeIf { it.isShown }?.text?.toString()
        val picked = badge()
        AppRun.tap(activity, SportsRun.textView(row, "HC Kladivo")!!)
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is EventDetailFragment && texts(activity).any { "HC Kovárna" in it } })
        assertEquals(picked, badge())
    }

    @Test
    fun rowsMoreTileOpensTheEventDetail() {
        val main = AppRun.main()
        val activity = main.get()
        SportsRun.openLeague(activity, main, "102", "Extraliga")
        assertTrue(AppRun.pumpUntil { texts(activity).any { "HC Sokol Dolany" in it } })
        // The rows of the innermost list that show the team.
        fun row(team: String) = SportsRun.lists(activity.window.decorView).flatMap { list -> (0 until list.childCount).map(list::getChildAt) }
            .last { SportsRun.textView(it, team) != null }
        fun hasText(n: SemanticsNode): Boolean = n.config.contains(SemanticsProperties.Text) || n.children.any(::hasText)
        // The shown outcomes carry their prices; the "more" tile shows only a chevron.
        fun tiles(team: String) = SportsRun.composeNodes(row(team)).filter { it.config.contains(SemanticsActions.OnClick) && !hasText(it) }
        // stubs/data: 4005's result market fits the list's row of 3 outcomes; 4010's 6 outcomes go on past it, behind the tile.
        assertEquals(0, tiles("HC Ledová").size)
        tiles("HC Sokol Dolany").single().config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is EventDetailFragment && texts(activity).any { "HC Tatran Horky" in it } })
    }

    @Test
    fun afterTheActivityIsRecreatedTheLeagueShowsOneEventsPage() {
        val main = AppRun.main()
        SportsRun.openLeague(main.get(), main, "101", "První liga")
        assertTrue(AppRun.pumpUntil { texts(main.get()).any { "Slavoj Lesná" in it } })
        val page = AppRun.recreatedPage<LeagueEventsFragment>(main) { a -> AppRun.pumpUntil { texts(a).any { "Slavoj Lesná" in it } } }
        assertTrue(page.requireView().isAttachedToWindow)
    }

    @Test
    fun rowsStarShowsTheSnackbarWhoseActionOpensTheFavourites() {
        val main = AppRun.main()
        val activity = main.get()
        SportsRun.openLeague(activity, main, "103", "Turnaj mužů")
        // stubs/data: 4008 C. Dvořák – D. Černý; its row's star stands at the row's top.
        fun star() = SportsRun.rowOf(activity.window.decorView, "C. Dvořák")?.findViewById<View>(R.id.event_match_favourite)
        assertTrue(AppRun.pumpUntil { star()?.isShown == true })
        // A finger on the star, the snackbar watched from the touch on: it times out in about three seconds.
        AppRun.tap(activity, star()!!, settle = 0)
        val action = { activity.findViewById<View>(com.google.android.material.R.id.snackbar_action) }
        val shown = AppRun.pumpUntil { action()?.isShown == true }
        AppRun.show("league-events-star", activity)
        assertTrue(shown)
        action().performClick()
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is FavouritesContainerFragment && texts(activity).any { "C. Dvořák" in it } })
    }
}
