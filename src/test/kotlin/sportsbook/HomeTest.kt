package sportsbook

import coil.Coil
import cz.garrimex.sazkabet.home.HomeFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRun
import start.AppTestRunner

/** Job D1: the home tab that the app opens on, its feed filled from the stand-in server. */
@RunWith(AppTestRunner::class)
class HomeTest {

    @After
    fun forgetImages() {
        // Coil keeps the first app's image loader for the whole run; each test starts a new app.
        Coil.reset()
    }

    @Test
    fun homeShowsTheTopEventsFromTheServer() {
        val main = AppRun.main().get()
        assertTrue(AppRun.shownFragment(main) is HomeFragment)
        // The first top event (stubs/data: 4001) is a football match of the Czech first league.
        val shown = AppRun.pumpUntil { AppRun.texts(main.window.decorView).any { "První liga" in it } }
        AppRun.show("home", main)
        assertTrue(shown)
    }
}
