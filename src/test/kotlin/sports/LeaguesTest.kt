package sports

import android.app.Activity
import app.galnetix.StartTimeRange
import app.leagues.LeaguesModule
import coil.Coil
import cz.garrimex.sazkabet.velderio.events.list.league.container.LeagueEventsContainerFragment
import cz.garrimex.sazkabet.velderio.leagues.list.LeaguesFragment
import java.time.LocalDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import league.LeagueEntity
import league.LeaguesKeyEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import start.AppRun
import start.AppTestRunner
import stubs.server.StubServer

/** A sport's link opens its leagues. */
@RunWith(AppTestRunner::class)
class LeaguesTest {

    @After
    fun forgetImages() {
        Coil.reset()
        StubServer.state.finished.removeAll(tennis)
    }

    // stubs/data: tennis (103) holds the events 4007 and 4008.
    private val tennis = listOf("4007", "4008")

    private fun texts(activity: Activity) = AppRun.texts(activity.window.decorView)

    @Test
    fun sportLinkOpensItsLeagues() {
        val main = AppRun.main()
        val activity = main.get()
        AppRun.openDeepLink(main, "exampleapp://home/sport/101")
        // Football has no special offers, so the redirection opens its leagues: stubs/data's Czech and English ones,
        // each named before its country (football's leagues show their country).
        val leagues = AppRun.pumpUntil {
            AppRun.shownFragment(activity) is LeaguesFragment && texts(activity).let { t -> t.any { "První liga (Česko)" in it } && t.any { "Premier liga" in it } }
        }
        AppRun.show("sport-leagues", activity)
        assertTrue(leagues)
    }

    /** A league tapped where it shows opens its events: the filters' chips above the list leave it the finger. */
    @Test
    fun leagueTappedWhereItShowsOpensItsEvents() {
        val main = AppRun.main()
        val activity = main.get()
        AppRun.openDeepLink(main, "exampleapp://home/sport/101")
        assertTrue(AppRun.pumpUntil { SportsRun.textView(activity.window.decorView, "První liga") != null })
        AppRun.tap(activity, SportsRun.textView(activity.window.decorView, "První liga")!!)
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is LeagueEventsContainerFragment })
    }

    /** A section's header folds its leagues away and back (the leagues' list rule of collapsed headers). */
    @Test
    fun tappedSectionHeaderFoldsItsLeagues() {
        val main = AppRun.main()
        val activity = main.get()
        AppRun.openDeepLink(main, "exampleapp://home/sport/101")
        // stubs/data: both football leagues have a positive display order, so they stand under "other".
        AppRun.pumpUntil { texts(activity).any { "Premier liga" in it } }
        SportsRun.rowOf(activity.window.decorView, "Other header")!!.performClick()
        assertTrue(AppRun.pumpUntil { texts(activity).none { "Premier liga" in it } && "Other header" in texts(activity) })
        SportsRun.rowOf(activity.window.decorView, "Other header")!!.performClick()
        assertTrue(AppRun.pumpUntil { texts(activity).any { "Premier liga" in it } })
    }

    /** A sport whose events are all over: its leagues' page shows the empty state, which offers to clear the filter. */
    @Test
    fun sportWithNothingOpenShowsTheEmptyState() {
        StubServer.state.finished += tennis
        val main = AppRun.main()
        val activity = main.get()
        AppRun.openDeepLink(main, "exampleapp://home/sport/103")
        val title = activity.getString(cz.garrimex.sazkabet.R.string.no_events_title)
        val empty = AppRun.pumpUntil {
            AppRun.shownFragment(activity) is LeaguesFragment && title in SportsRun.composeTexts(activity.window.decorView)
        }
        AppRun.show("sport-leagues-empty", activity)
        assertTrue(empty)
    }

    /** A league stored with no drilldown names, in the app's leagues database, is read back with none. */
    @Test
    fun aLeagueWithNoDrilldownNamesIsReadBackWithNone() {
        val dao = LeaguesModule.provideLeaguesDao(LeaguesModule.provideLeaguesDatabase(RuntimeEnvironment.getApplication()))
        val key = LeaguesKeyEntity(sportId = "999", startTimeRange = StartTimeRange.ALL)
        val league = LeagueEntity("9999", key, "Liga", null, 1, 0, emptyList(), LocalDateTime.of(2030, 1, 1, 0, 0))
        val stored = runBlocking {
            dao.reinsert(listOf(league), key.sportId, key.startTimeRange)
            dao.observeLeagues(key.sportId, key.startTimeRange).first()
        }
        assertEquals(emptyList<String>(), stored.single().drilldownNames)
    }
}
