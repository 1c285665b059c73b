package eventdetail

import android.view.View
import coil.Coil
import cz.garrimex.sazkabet.velderio.events.detail.EventDetailFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRun
import start.AppTestRunner

/** Jobs H1 and H2: the event detail, opened by its deep link, and its markets tab. */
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
}
