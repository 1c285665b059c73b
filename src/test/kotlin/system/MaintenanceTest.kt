package system

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import coil.Coil
import cz.garrimex.sazkabet.R
import cz.garrimex.sazkabet.main.MainActivityViewModel
import cz.garrimex.sazkabet.maintenance.ui.HardMaintenanceFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.AppRun
import start.AppTestRunner
import stubs.server.StubServer
import java.time.Duration

/**
 * Maintenance announced by the server, checked by the main screen's maintenance timer as it
 * starts: a planned one shows its notice over the main screen, a running one takes the
 * whole screen.
 */
@RunWith(AppTestRunner::class)
class MaintenanceTest {

    @Suppress("UNCHECKED_CAST")
    private fun appConfig() = StubServer.state.content.appConfig as MutableMap<String, Any?>

    private fun dialog(): View? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @After
    fun restore() {
        // Coil keeps the first app's image loader for the whole run; each test starts a new app.
        Coil.reset()
        StubServer.start()
        appConfig()["maintenance"] = null
    }

    @Test
    fun aPlannedMaintenanceShowsItsNoticeOverMainUntilConfirmed() {
        StubServer.start()
        val notice = "Dnes od 23:00 do 23:30 probíhá plánovaná údržba."
        appConfig()["maintenance"] = mapOf("softInfoMessage" to mapOf("apiId" to "m-1", "text" to notice, "frequency" to 1))
        val main = AppRun.main().get()
        assertTrue(AppRun.pumpUntil { dialog()?.let { notice in AppRun.texts(it) } == true })
        AppRun.show("soft-maintenance", main)

        find(dialog()!!, main.getString(R.string.soft_maintenance_confirm))!!.performClick()
        assertTrue(AppRun.pumpUntil { dialog()?.let { notice in AppRun.texts(it) } != true })
    }

    @Test
    fun aRunningMaintenanceTakesTheWholeScreen() {
        StubServer.start()
        val message = "Probíhá údržba, brzy jsme zpět."
        appConfig()["maintenance"] = mapOf("hardMaintenance" to mapOf("message" to message))
        val main = AppRun.main().get()
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(main) is HardMaintenanceFragment })
        assertTrue(AppRun.pumpUntil { message in AppRun.texts(main.window.decorView) })
        AppRun.show("hard-maintenance", main)

        // The server ends it: the timer's next check (5 minutes on) takes the screen away.
        appConfig()["maintenance"] = null
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(main) !is HardMaintenanceFragment })
    }

    @Test
    fun aMaintenanceOfThreeChecksStaysGoneOnceItEnds() {
        StubServer.start()
        appConfig()["maintenance"] = mapOf("hardMaintenance" to mapOf("message" to "Probíhá údržba."))
        val main = AppRun.main().get()
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(main) is HardMaintenanceFragment })
        // The first start's cookie bar, accepted, lets the queue go on, on the maintenance's screen.
        ViewModelProvider(main as FragmentActivity)[MainActivityViewModel::class.java].acceptAll()
        // Two more checks report it while its screen shows; the third finds it ended.
        repeat(2) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
            AppRun.pumpUntil(3) { false }
        }
        appConfig()["maintenance"] = null
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(main) !is HardMaintenanceFragment })
        assertFalse(AppRun.pumpUntil(5) { AppRun.shownFragment(main) is HardMaintenanceFragment })
    }

    @Test
    fun aMaintenanceOfThreeChecksUnderTheUnansweredCookieBarShowsOneScreenAndGoesOnceItEnds() {
        StubServer.start()
        appConfig()["maintenance"] = mapOf("hardMaintenance" to mapOf("message" to "Probíhá údržba."))
        val main = AppRun.main().get()
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(main) is HardMaintenanceFragment })
        // The cookie bar stays unanswered: the queue lets each check's maintenance through.
        repeat(2) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
            AppRun.pumpUntil(3) { false }
        }
        val stack = AppRun.shownFragment(main)!!.findNavController().currentBackStack.value.map { it.destination.id }
        assertEquals(1, stack.count { it == R.id.hardMaintenanceDestination })
        appConfig()["maintenance"] = null
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(main) !is HardMaintenanceFragment })
        assertFalse(AppRun.pumpUntil(5) { AppRun.shownFragment(main) is HardMaintenanceFragment })
    }
}
