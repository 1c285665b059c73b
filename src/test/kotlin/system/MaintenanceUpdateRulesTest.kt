package system

import app.di.mainGraph
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import coil.Coil
import cz.garrimex.sazkabet.main.MainActivityViewModel
import cz.garrimex.sazkabet.update.ui.UpdateDialogFragment
import cz.garrimex.sazkabet.maintenance.model.HardMaintenance
import cz.garrimex.sazkabet.update.model.DownloadApkUpdate
import cz.garrimex.sazkabet.update.model.NoUpdate
import cz.garrimex.sazkabet.update.model.UpdateResponse
import kotlinx.coroutines.runBlocking
import model.NoInfoMessage
import model.SoftInfoMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import start.AppRun
import start.AppTestRunner
import stubs.server.StubServer
import update.UpdateChecker
import user.UserRun

/**
 * What the maintenance timer and the update check decide: which maintenance message the server's
 * state gives, how often a planned one comes back; which update a version gets; that an update
 * announced while the app runs stops it on its next resume only when it is required.
 */
@RunWith(AppTestRunner::class)
class MaintenanceUpdateRulesTest {

    @Suppress("UNCHECKED_CAST")
    private fun appConfig() = StubServer.state.content.appConfig as MutableMap<String, Any?>

    @After
    fun restore() {
        Coil.reset()
        StubServer.start()
        appConfig()["maintenance"] = null
        (appConfig()["update"] as MutableMap<String, Any?>).putAll(mapOf("softVersion" to 8923, "forcedVersion" to 8000))
    }

    @Test
    fun maintenanceMessagesByKindFrequencyAndRepeat() = runBlocking {
        StubServer.start()
        val maintenance = appGraph(RuntimeEnvironment.getApplication()).mainGraph.maintenanceRepository
        val soft = mapOf("apiId" to "m-1", "text" to "Plánovaná údržba", "frequency" to 3)
        appConfig()["maintenance"] = mapOf("softInfoMessage" to soft, "hardMaintenance" to mapOf("message" to "Údržba"))
        assertEquals(HardMaintenance("Údržba"), maintenance.getInfoMessage(true))

        appConfig()["maintenance"] = mapOf("softInfoMessage" to soft)
        // A new message comes at once; then at each start only every third time it was shown.
        assertEquals("m-1", (maintenance.getInfoMessage(true) as SoftInfoMessage).apiId)
        maintenance.acknowledge("m-1")
        assertEquals(NoInfoMessage, maintenance.getInfoMessage(true))
        maintenance.acknowledge("m-1")
        maintenance.acknowledge("m-1")
        assertEquals(3, (maintenance.getInfoMessage(true) as SoftInfoMessage).fetchCounter)
        // Between starts, the message just given is not given again.
        assertEquals(NoInfoMessage, maintenance.getInfoMessage(false))

        appConfig()["maintenance"] = mapOf("softInfoMessage" to soft + ("frequency" to 0))
        assertEquals(NoInfoMessage, maintenance.getInfoMessage(true))
    }

    @Test
    fun aNewPlannedMaintenanceGivenAtStartIsNotGivenAgainByTheNextChecks() = runBlocking {
        StubServer.start()
        val maintenance = appGraph(RuntimeEnvironment.getApplication()).mainGraph.maintenanceRepository
        appConfig()["maintenance"] = mapOf("softInfoMessage" to mapOf("apiId" to "m-1", "text" to "Plánovaná údržba", "frequency" to 1))
        assertEquals("m-1", (maintenance.getInfoMessage(true) as SoftInfoMessage).apiId)
        // The timer's next checks, 5 and 10 minutes on.
        assertEquals(NoInfoMessage, maintenance.getInfoMessage(false))
        assertEquals(NoInfoMessage, maintenance.getInfoMessage(false))
    }

    @Test
    fun anUpdateIsOptionalForAnOldVersionAndRequiredBelowTheForcedOne() {
        val updates = UpdateChecker(RuntimeEnvironment.getApplication())
        fun response(soft: Int, forced: Int) =
            UpdateResponse(soft, forced, "https://example.test/app.apk", "Nová verze", "Nepodporovaná verze", false, "https://example.test/app")

        assertEquals(NoUpdate, updates.compose(response(soft = 100, forced = 90), 100))
        // Without Play services the package is downloaded, whatever distribution page is given.
        assertEquals(DownloadApkUpdate(true, "Nová verze", "https://example.test/app.apk"), updates.compose(response(soft = 101, forced = 90), 100))
        assertEquals(DownloadApkUpdate(false, "Nepodporovaná verze", "https://example.test/app.apk"), updates.compose(response(soft = 101, forced = 101), 100))
    }

    @Test
    fun onResumeOnlyARequiredUpdateStopsTheRunningApp() {
        StubServer.start()
        val main = AppRun.main()
        val activity = main.get()
        // The first start's cookie bar, accepted, lets the queue go on.
        ViewModelProvider(activity as FragmentActivity)[MainActivityViewModel::class.java].acceptAll()
        val update = appConfig()["update"] as MutableMap<String, Any?>

        update["softVersion"] = 9000
        main.pause().resume()
        AppRun.pumpUntil(5) { false }
        assertFalse(UserRun.shown(activity) is UpdateDialogFragment)

        update["forcedVersion"] = 9000
        main.pause().resume()
        assertTrue(AppRun.pumpUntil { UserRun.shown(activity) is UpdateDialogFragment })
        assertTrue(UserRun.waitFor(activity, update["forcedMessage"] as String))
    }
}
