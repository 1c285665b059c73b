package system

import coil.Coil
import cz.garrimex.sazkabet.App
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import start.AppRun
import start.AppTestRunner
import user.UserRun

/**
 * The app's analytics: the screens a player passes and his login reach the analytics tracker
 * (the AT Internet stand-in, which keeps what it is sent).
 */
@RunWith(AppTestRunner::class)
class TrackingTest {

    @After
    fun forgetTheAppsImageLoader() {
        // Coil keeps the first app's image loader for the whole run; each test starts a new app.
        Coil.reset()
    }

    @Test
    fun theScreensAndTheLoginReachTheAnalyticsTracker() {
        // The tracker outlives the app of an earlier test: what it kept before this one goes.
        val sent = appGraph(RuntimeEnvironment.getApplication()).tracker.dispatched.apply { clear() }
        UserRun.loggedIn()
        assertTrue(AppRun.pumpUntil { sent.any { it.first == "player.login" } })
        val screens = sent.filter { it.first == "page.display" }.map { it.second["page"] }
        assertEquals(listOf("splashScreen", "login"), screens.take(2))
        assertEquals("login", sent.first { it.first == "player.login" }.second["page"])
    }

    @Test
    fun theAdFormMigrationThatTheStartRunsIsMarkedDoneAndALaterRunLeavesAFolderOfThatNameAlone() {
        val app = RuntimeEnvironment.getApplication() as App
        // The app's data stores outlive its test in this JVM, so an earlier test's start may have marked it.
        assertTrue(AppRun.pumpUntil { runBlocking { appGraph(app).trackingPreferences.isAdFormMigrated() } })
        val folder = File(app.filesDir.parentFile, "adform").apply { mkdirs() }
        runBlocking { app.trackingMigration.run() }
        assertTrue(folder.exists())
    }
}
