package sports

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.solvavia.LiveSportsCountFetcher
import app.solvavia.LiveSportsCountRepository
import app.solvavia.LiveSportsCountService
import coil.Coil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import cz.garrimex.sazkabet.R
import cz.garrimex.sazkabet.livesportscount.LiveSportsCountResponse
import java.io.IOException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.Response
import start.AppRun
import start.AppTestRunner
import stubs.server.StubServer

/** The live-update feed: the live list shows each sport's periods, subscribes to its events, and what the server sends shows at once. */
@RunWith(AppTestRunner::class)
class LiveFeedTest {

    /** The event this test ends on the server, open again for the tests after it. */
    private val event = "4005"

    /** stubs/data: 4005 (HC Ledová – HC Zimní) is live, its match result at 2.60, 4.20 and 2.20. */
    private val odds = listOf("2.60", "4.20", "2.20")

    @After
    fun reopenTheEventAndForgetImages() {
        StubServer.state.finished -= event
        Coil.reset()
    }

    /** The live container's tab whose view shows [name], or null. */
    private fun tab(view: View, name: String): TabLayout.Tab? = when (view) {
        is TabLayout -> (0 until view.tabCount).mapNotNull(view::getTabAt).firstOrNull { t -> t.customView?.let { SportsRun.textView(it, name) } != null }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { tab(view.getChildAt(it), name) }
        else -> null
    }

    @Test
    fun eachSportsLiveEventShowsItsOwnPeriods() {
        val main = AppRun.main().get()
        val screen = main.window.decorView
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view_main).findViewById<View>(R.id.nav_live).performClick()
        // stubs/data: 4005 (ice hockey) is in its first period; 4007 (tennis) in its second set at 4:5 after 7:6, the game at 40:30;
        // 4004 (football) at minute 65 is past its first half and half time; 4011 (basketball) at minute 35 of 120 is in its second quarter
        // (the server's clock runs on through the whole suite, so any quarter is accepted).
        for ((sport, team, shown) in listOf(Triple("Hokej", "HC Ledová", listOf("1st period")), Triple("Tenis", "A. Novák", listOf("Set 2 7:6, 4:5", "40:30")),
                Triple("Fotbal", "Harbour Rovers", listOf("2nd half")), Triple("Basketbal", "BK Hradby", listOf("quarter")))) {
            assertTrue(AppRun.pumpUntil(150) { tab(screen, sport) != null })
            tab(screen, sport)!!.select()
            val row = { SportsRun.textView(screen, team)?.parent as View? }
            assertTrue(sport, AppRun.pumpUntil { row()?.let { r -> AppRun.texts(r).joinToString(" ").let { t -> shown.all { it in t } } } == true })
        }
        AppRun.show("live-periods", main)
    }

    /** Opens Live's hockey tab until 4005's row shows its odds; gives that row. */
    private fun liveHockeyRow(main: Activity): () -> View? {
        val screen = main.window.decorView
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view_main).findViewById<View>(R.id.nav_live).performClick()
        assertTrue(AppRun.pumpUntil(150) { tab(screen, "Hokej") != null })
        tab(screen, "Hokej")!!.select()
        val row = { SportsRun.textView(screen, "HC Ledová")?.parent as View? }
        assertTrue(AppRun.pumpUntil { row()?.let { SportsRun.composeTexts(it).containsAll(odds) } == true })
        return row
    }

    @Test
    fun eventEndedOnTheServerTakesItsOddsOffTheLiveList() {
        val main = AppRun.main().get()
        val row = liveHockeyRow(main)
        // The server's update reaches the list through the socket, well before the list's next fetch (30 s) drops the event.
        StubServer.finishEvent(event)
        val closed = AppRun.pumpUntil(5) { row()?.let { SportsRun.composeTexts(it).none { t -> t in odds } } == true }
        AppRun.show("live-update", main)
        assertTrue(closed)
    }

    @Test
    fun afterTheServerDropsTheSocketTheFeedConnectsAgainAndItsUpdatesShow() {
        val row = liveHockeyRow(AppRun.main().get())
        // The server goes away and comes back: the app's socket fails, and the feed connects again.
        StubServer.shutdown()
        StubServer.start()
        assertTrue(AppRun.pumpUntil { row()?.let { SportsRun.composeTexts(it).containsAll(odds) } == true })
        StubServer.finishEvent(event)
        assertTrue(AppRun.pumpUntil(10) { row()?.let { SportsRun.composeTexts(it).none { t -> t in odds } } == true })
    }

    /** A live-sports count that fails still gives the live tabs a count (none), so their combined list comes. */
    @Test
    fun aLiveSportsCountThatFailsGivesNoCounts() {
        val offline = object : LiveSportsCountService {
            override suspend fun getLiveSportsCount(): Response<LiveSportsCountResponse> = throw IOException("offline")
        }
        val counts = runBlocking { LiveSportsCountFetcher(LiveSportsCountRepository(offline)).fetchLiveSportsCount().first() }
        assertEquals(emptyMap<String, Int>(), counts)
    }
}
