package sports

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.sports.list.SportsAdapter
import cz.garrimex.sazkabet.velderio.zalvobex.ZalvoBexFragment
import coil.Coil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import cz.garrimex.sazkabet.R
import cz.garrimex.sazkabet.main.MainActivity
import cz.garrimex.sazkabet.velderio.events.detail.EventDetailFragment
import cz.garrimex.sazkabet.velderio.events.list.live.LiveContainerFragment
import cz.garrimex.sazkabet.velderio.sports.ui.container.SportsContainerFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRun
import start.AppTestRunner

/** The sports tab with its all-sports and trending pages, and live. */
@RunWith(AppTestRunner::class)
class SportsTest {

    @After
    fun forgetImages() = Coil.reset()

    private fun openTab(item: Int): MainActivity {
        val main = AppRun.main().get() as MainActivity
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view_main).findViewById<View>(item).performClick()
        AppRun.pumpUntil(2) { false }
        return main
    }

    private fun texts(activity: Activity) = AppRun.texts(activity.window.decorView)

    /**
     * The sports' order is first filled from a fresh read of all sports, which joins the sports
     * fetch already running if there is one and then waits for its next poll (two minutes), as the
     * app waits.
     */
    private val nextSportsPoll = 150

    @Test
    fun trendingTabShowsTheTopEventsGroupedBySportAndLeague() {
        val main = openTab(R.id.nav_sporty)
        AppRun.pumpUntil(5) { AppRun.shownFragment(main) is SportsContainerFragment }
        val tabs = AppRun.shownFragment(main)!!.requireView().findViewById<TabLayout>(R.id.tab_layout)
        tabs.getTabAt(1)!!.select()
        // stubs/data: the open top football events 4001 and 4002 are in the Czech first league.
        val shown = AppRun.pumpUntil { texts(main).let { "První liga (Česko)" in it && it.any { t -> t.startsWith("Fotbal") } } }
        AppRun.show("sports-trending", main)
        assertTrue(shown)
    }

    @Test
    fun trendingRowsTapOpensTheEventDetail() {
        val main = openTab(R.id.nav_sporty)
        AppRun.pumpUntil(5) { AppRun.shownFragment(main) is SportsContainerFragment }
        AppRun.shownFragment(main)!!.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        // stubs/data: the top event 4002 Slavoj Lesná – Baník Kopec, its match result's three outcomes all on the row.
        assertTrue(AppRun.pumpUntil { SportsRun.rowOf(main.window.decorView, "Slavoj Lesná") != null })
        SportsRun.rowOf(main.window.decorView, "Slavoj Lesná")!!.performClick()
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(main) is EventDetailFragment && texts(main).any { "Baník Kopec" in it } })
    }

    @Test
    fun allSportsListShowsEachSportWithOpenEventsAndTheTimeChips() {
        val main = openTab(R.id.nav_sporty)
        // stubs/data: football, ice hockey and tennis all have open events.
        val listed = AppRun.pumpUntil(nextSportsPoll) { texts(main).containsAll(listOf("Fotbal", "Hokej", "Tenis")) }
        AppRun.show("sports-all", main)
        assertTrue(listed)
        // The start-time chips name their range, with no format argument left unfilled.
        assertTrue(texts(main).containsAll(listOf("Today", "Tomorrow")))
        assertFalse(texts(main).any { "%1\$s" in it })
        // The favourites header's button opens the sport order, whose list the same fill
        // already holds: the sports to order, without the price-boost one.
        val list = SportsRun.lists(main.window.decorView).first { it.adapter is SportsAdapter }
        val header = (0 until list.childCount).map(list::getChildAt).first { list.getChildViewHolder(it).itemViewType == 2 }
        (header as ViewGroup).getChildAt(1).performClick()
        val ordered = AppRun.pumpUntil(nextSportsPoll) {
            AppRun.shownFragment(main) is ZalvoBexFragment && texts(main).containsAll(listOf("Fotbal", "Hokej", "Tenis"))
        }
        AppRun.show("sport-order", main)
        assertTrue(ordered)
        assertFalse("Zvýšené kurzy" in texts(main))
    }

    /** The all-sports list's favourites header names its row beside its button. */
    @Test
    fun favouritesHeaderShowsItsTitle() {
        val main = openTab(R.id.nav_sporty)
        val header = main.getString(R.string.favourites_header)
        val shown = AppRun.pumpUntil(nextSportsPoll) {
            SportsRun.lists(main.window.decorView).any { list -> list.adapter is SportsAdapter && header in AppRun.texts(list) }
        }
        AppRun.show("sports-favourites-header", main)
        assertTrue(shown)
    }

    @Test
    fun liveTabShowsTheSportsWithLiveEventsAndTheirEvents() {
        val main = openTab(R.id.nav_live)
        // stubs/data: 4001 and 4004 (football), 4005 (ice hockey), 4007 (tennis) and 4011 (basketball) are live.
        val shown = AppRun.pumpUntil(nextSportsPoll) {
            AppRun.shownFragment(main) is LiveContainerFragment && texts(main).let { t -> "Hokej" in t && t.any { "FK Horní Ves" in it } }
        }
        AppRun.show("live", main)
        assertTrue(shown)
        // Each sport's tab carries its live count (the live counts' entry under the sport's code), after its number.
        assertTrue(texts(main).windowed(2).containsAll(listOf(listOf("2", "Fotbal"), listOf("1", "Hokej"), listOf("1", "Tenis"))))
    }
}
