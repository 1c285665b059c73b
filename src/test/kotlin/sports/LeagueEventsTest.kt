package sports

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import coil.Coil
import cz.garrimex.sazkabet.velderio.events.list.league.container.LeagueEventsContainerFragment
import cz.garrimex.sazkabet.velderio.leagues.list.LeaguesFragment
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

    /** The clickable row that shows [text]. */
    private fun rowOf(view: View, text: String): View? = when {
        view is TextView -> if (view.text?.toString()?.contains(text) == true) view else null
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { rowOf(view.getChildAt(it), text) }
            ?.let { found -> generateSequence(found) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } }
        else -> null
    }

    @Test
    fun tappedLeagueShowsItsEvents() {
        val main = AppRun.main()
        val activity = main.get()
        AppRun.openDeepLink(main, "exampleapp://home/sport/101")
        AppRun.pumpUntil { AppRun.shownFragment(activity) is LeaguesFragment && rowOf(activity.window.decorView, "První liga") != null }
        rowOf(activity.window.decorView, "První liga")!!.performClick()
        // stubs/data: the Czech first league holds 4001 and 4002.
        val shown = AppRun.pumpUntil {
            AppRun.shownFragment(activity) is LeagueEventsContainerFragment && texts(activity).let { t -> t.any { "Slavoj Lesná" in it } }
        }
        AppRun.show("league-events", activity)
        assertTrue(shown)
    }
}
