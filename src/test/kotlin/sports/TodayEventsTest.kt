package sports

import coil.Coil
import cz.garrimex.sazkabet.R
import cz.garrimex.sazkabet.velderio.events.list.today.TodayEventsFragment
import eventdetail.Screen
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRun
import start.AppTestRunner
import java.time.LocalTime
import java.time.ZoneOffset

/** Today's events, reached in the main graph: the events that start today, grouped by sport and league. */
@RunWith(AppTestRunner::class)
class TodayEventsTest {

    @After
    fun forgetImages() = Coil.reset()

    @Test
    fun todaysEventsAreListed() {
        val main = AppRun.main()
        val activity = main.get()
        // stubs/data: 4001 (FK Horní Ves) began 35 minutes before the server, 4002 (Slavoj Lesná)
        // begins 150 minutes after it, both today at their hour; 4003 (Riverside United) begins tomorrow.
        val today = if (LocalTime.now(ZoneOffset.UTC).hour < 12) "Slavoj Lesná" else "FK Horní Ves"
        AppRun.navigate(activity, R.id.todayEventsDestination)
        assertTrue(AppRun.shownFragment(activity) is TodayEventsFragment)
        assertTrue(Screen.waitFor(activity, today))
        AppRun.show("today-events", activity)
        assertTrue(Screen.texts(activity).none { "Riverside United" in it })
    }
}
