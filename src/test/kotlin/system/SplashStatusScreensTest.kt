package system

import cz.garrimex.sazkabet.R
import cz.garrimex.sazkabet.splash.SplashActivity
import coil.Coil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import start.AppRun
import start.AppTestRunner
import stubs.server.StubServer

/**
 * What the splash's status check leads to besides the main screen: the geo-blocking screen
 * and the no-internet screen, which goes on by itself once the server answers.
 */
@RunWith(AppTestRunner::class)
class SplashStatusScreensTest {

    @Suppress("UNCHECKED_CAST")
    private fun appConfig() = StubServer.state.content.appConfig as MutableMap<String, Any?>

    @After
    fun restore() {
        // Coil keeps the first app's image loader for the whole run; each test starts a new app.
        Coil.reset()
        StubServer.start()
        appConfig()["geolocationBlocked"] = false
    }

    @Test
    fun aBlockedLocationShowsTheGeoBlockingScreenAndBackLeavesTheApp() {
        StubServer.start()
        appConfig()["geolocationBlocked"] = true
        val splash = AppRun.splash().get()
        val title = splash.getString(R.string.geoblocation_title)
        assertTrue(AppRun.pumpUntil { title in AppRun.texts(splash.window.decorView) })
        AppRun.show("geoblocked", splash)

        splash.onBackPressedDispatcher.onBackPressed()
        assertTrue(splash.isFinishing)
    }

    @Test
    fun withoutTheServerTheNoInternetScreenWaitsThenGoesOnToMain() {
        StubServer.shutdown()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val title = splash.getString(R.string.no_internet_title)
        assertTrue(AppRun.pumpUntil { title in AppRun.texts(splash.window.decorView) })
        AppRun.show("no-internet", splash)

        StubServer.start()
        val next = AppRun.nextActivity(splash)
        assertEquals("cz.garrimex.sazkabet.main.MainActivity", next?.component?.className)
        assertTrue(splash.isFinishing)
    }
}
