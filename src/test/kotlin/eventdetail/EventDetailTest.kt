package eventdetail

import android.view.View
import coil.Coil
import com.google.android.material.tabs.TabLayout
import cz.garrimex.sazkabet.velderio.events.detail.EventDetailFragment
import cz.garrimex.sazkabet.velderio.events.detail.EventDetailMarketsFragment
import cz.garrimex.sazkabet.velderio.events.detail.analysis.EventDetailAnalysisFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRun
import start.AppTestRunner
import stubs.server.StubServer

/** The event detail, opened by its deep link (an ended event's no longer), its markets (favourite markets first), betting-ratio and analysis tabs. */
@RunWith(AppTestRunner::class)
class EventDetailTest {

    @After
    fun forgetImages() {
        // Coil keeps the first app's image loader for the whole run; each test starts a new app.
        Coil.reset()
    }

    @Test
    fun deepLinkOpensTheEventAndAnOutcomeTappedReachesTheBetSlip() {
        val main = AppRun.main()
        // stubs/data: 4002 is a football match of the Czech first league, not started yet.
        AppRun.openDeepLink(main, "exampleapp://home/zapas/4002")
        val activity = main.get()
        assertTrue(AppRun.shownFragment(activity) is EventDetailFragment)
        assertTrue(Screen.waitFor(activity, "Slavoj Lesná – Baník Kopec"))
        assertTrue(Screen.waitFor(activity, "Výsledek zápasu"))
        AppRun.show("event-detail", activity)

        // The home win at 2.10: the bet slip's tab counts one pick.
        Screen.clickText(activity, "2.10")
        val slipTab = activity.findViewById<View>(res.R.id.nav_tiket)
        AppRun.pumpUntil { "1" in AppRun.texts(slipTab) }
        assertEquals(listOf("1"), AppRun.texts(slipTab).filter { it.all(Char::isDigit) })
    }

    @Test
    fun afterTheActivityIsRecreatedTheDetailShowsOneMarketsPage() {
        val main = AppRun.main()
        AppRun.openDeepLink(main, "exampleapp://home/zapas/4002")
        assertTrue(Screen.waitFor(main.get(), "2.10"))
        val page = AppRun.recreatedPage<EventDetailMarketsFragment>(main) { Screen.waitFor(it, "2.10") }
        assertTrue(page.requireView().isAttachedToWindow)
    }

    @Test
    fun anEventThatHasEndedIsNoLongerAvailable() {
        val main = AppRun.main()
        // stubs/data: 4002 has not started; the server ends it before the player opens it.
        StubServer.finishEvent("4002")
        try {
            AppRun.openDeepLink(main, "exampleapp://home/zapas/4002")
            // The detail gets no event: it tells the player so and goes back.
            assertTrue(AppRun.pumpUntil { AppRun.shownFragment(main.get()) !is EventDetailFragment })
        } finally {
            StubServer.state.finished -= "4002"
        }
    }

    @Test
    fun anEventThatEndsWhileOpenShowsTheTimeToItsNextLoad() {
        val main = AppRun.main()
        AppRun.openDeepLink(main, "exampleapp://home/zapas/4002")
        val activity = main.get()
        assertTrue(Screen.waitFor(activity, "Výsledek zápasu"))
        // The server ends it while it is shown; the detail's next poll (two minutes) finds it ended, and its card counts
        // the two minutes to the next load in hours and minutes.
        StubServer.finishEvent("4002")
        try {
            val shown = AppRun.pumpUntil(150) { Screen.texts(activity).any { Regex("Invalid event: 0 h [12] min").matches(it) } }
            assertTrue(Screen.texts(activity).toString(), shown)
        } finally {
            StubServer.state.finished -= "4002"
        }
    }

    @Test
    fun aPickedOutcomeShowsItsEventsBettingRatiosAndTheAnalysisTabItsPreview() {
        val main = AppRun.main()
        AppRun.openDeepLink(main, "exampleapp://home/zapas/4002")
        val activity = main.get()
        assertTrue(Screen.waitFor(activity, "Výsledek zápasu"))
        val tabs = activity.findViewById<TabLayout>(res.R.id.layoutMarkets)
        assertEquals(4, tabs.tabCount)

        // The ratios tab shows the event's shares once one of its outcomes is on the bet slip.
        Screen.clickText(activity, "2.10")
        tabs.getTabAt(1)!!.select()
        // stubs/data: no stakes yet, so the shares follow the odds 2.10, 3.30 and 3.40.
        assertTrue(Screen.waitFor(activity, "44 %"))
        assertTrue(Screen.texts(activity).containsAll(listOf("28 %", "27 %", "Baník Kopec")))

        tabs.getTabAt(2)!!.select()
        assertTrue(Screen.waitFor(activity, "Slavoj Lesná jde do zápasu jako favorit (kurz 2.10)."))
    }

    @Test
    fun anEventWithNoAnalysisOpensEveryTabItOffersAndNoAnalysis() {
        val main = AppRun.main()
        // stubs/data: 4010 has a goals market alone, from which the server writes no analysis.
        AppRun.openDeepLink(main, "exampleapp://home/zapas/4010")
        val activity = main.get()
        assertTrue(Screen.waitFor(activity, "Počet gólů v zápase"))
        val tabs = activity.findViewById<TabLayout>(res.R.id.layoutMarkets)
        for (tab in 0 until tabs.tabCount) {
            tabs.getTabAt(tab)!!.select()
            AppRun.pumpUntil(2) { false }
        }
        val detail = AppRun.shownFragment(activity) as EventDetailFragment
        assertTrue(detail.childFragmentManager.fragments.none { it is EventDetailAnalysisFragment })
    }

    @Test
    fun favouriteMarketsComeFirstTheLatestFavouriteOnTop() {
        val main = AppRun.main()
        AppRun.openDeepLink(main, "exampleapp://home/zapas/4002")
        val activity = main.get()
        assertTrue(Screen.waitFor(activity, "Dvojitá šance"))
        val names = listOf("Výsledek zápasu", "Dvojitá šance")
        fun order() = Screen.texts(activity).filter { it in names }
        fun favourite(market: String) = Screen.clickDescribedBeside(activity, market, "Favourite")
        assertEquals(names, order())

        favourite("Dvojitá šance")
        assertTrue(AppRun.pumpUntil { order() == names.reversed() })
        favourite("Výsledek zápasu")
        assertTrue(AppRun.pumpUntil { order() == names })
        // Taken off the favourites, the match result falls back behind the one favourite left.
        favourite("Výsledek zápasu")
        assertTrue(AppRun.pumpUntil { order() == names.reversed() })
        favourite("Dvojitá šance")
        assertTrue(AppRun.pumpUntil { order() == names })
    }
}
