/*
 * Opens the English league's events by its link and waits until the container shows a second tab.
 * It then selects that tab and checks that both outright entries' names are shown.
 */
package sports

import coil.Coil
import com.google.android.material.tabs.TabLayout
import cz.garrimex.sazkabet.R
import cz.garrimex.sazkabet.velderio.events.list.league.container.LeagueEventsContainerFragment
import eventdetail.Screen
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRun
import start.AppTestRunner

/** A league with outrights shows them on its outrights tab. */
@RunWith(AppTestRunner::class)
class OutrightsTest {

    @After
    fun forgetImages() = Coil.reset()

    @Test
    fun outrightsTabShowsTheLeaguesOutrights() {
        val main = AppRun.main()
        val activity = main.get()
        SportsRun.openLeague(activity, main, "101", "Premier liga")
        // stubs/data: the English league has one outright, so the container offers its tab.
        val tabs = { AppRun.shownFragment(activity)?.view?.findViewById<TabLayout>(R.id.tab_layout) }
        // This result is not asserted. If the second tab never comes, getTabAt(1) below gives null
        // and the !! fails the test there.
        AppRun.pumpUntil { AppRun.shownFragment(activity) is LeagueEventsContainerFragment && (tabs()?.tabCount ?: 0) >= 2 }
        tabs()!!.getTabAt(1)!!.select()
        val shown = AppRun.pumpUntil { Screen.texts(activity).let { t -> t.any { "Northgate City" in it } && t.any { "Harbour Rovers" in it } } }
        AppRun.show("league-outrights", activity)
        assertTrue(shown)
    }
}
