package sports

import android.app.Activity
import coil.Coil
import cz.garrimex.sazkabet.velderio.events.list.league.container.LeagueEventsContainerFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRun
import start.AppTestRunner

/** A tapped league (F6) opens its container (F8) on the league's events (F9). */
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
}
