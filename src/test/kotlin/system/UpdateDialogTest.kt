package system

import android.content.Intent
import android.content.pm.PackageInstaller
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.di.StringIds
import cz.garrimex.sazkabet.R
import cz.garrimex.sazkabet.update.InstallReceiver
import coil.Coil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import start.AppRun
import start.AppTestRunner
import stubs.server.StubServer

/**
 * A required update: the splash opens the update dialog with the server's message; the
 * update downloads the new package, which the installer gets through the APK provider; the
 * installer's answer reaches the dialog through the install receiver. An optional update can be
 * skipped, and the app goes on to main.
 */
@RunWith(AppTestRunner::class)
class UpdateDialogTest {

    @Suppress("UNCHECKED_CAST")
    private fun update() = (StubServer.state.content.appConfig as MutableMap<String, Any?>)["update"] as MutableMap<String, Any?>

    private fun dialog(): View? = ShadowDialog.getLatestDialog()?.window?.decorView

    private fun shown(text: String) = dialog()?.let { text in AppRun.texts(it) } == true

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text && view.visibility == View.VISIBLE -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @After
    fun restore() {
        // Coil keeps the first app's image loader for the whole run; each test starts a new app.
        Coil.reset()
        update()["forcedVersion"] = 8000
        update()["softVersion"] = 8923
    }

    @Test
    fun anOptionalUpdateCanBeSkippedToMain() {
        StubServer.start()
        update()["softVersion"] = 9000
        val splash = AppRun.splash().get()
        assertTrue(AppRun.pumpUntil { shown(update()["softMessage"] as String) })

        find(dialog()!!, splash.getString(R.string.update_skip))!!.performClick()
        assertEquals("cz.garrimex.sazkabet.main.MainActivity", AppRun.nextActivity(splash)?.component?.className)
    }

    @Test
    fun aRequiredUpdateIsDownloadedAndHandedToTheInstaller() {
        StubServer.start()
        update()["forcedVersion"] = 9000
        val splash = AppRun.splash().get()
        assertTrue(AppRun.pumpUntil { shown(update()["forcedMessage"] as String) })
        val skip = splash.getString(R.string.update_skip)
        assertFalse(shown(skip))

        find(dialog()!!, splash.getString(StringIds.stringIdMandatory))!!.performClick()
        val install = splash.getString(R.string.update_install)
        assertTrue(AppRun.pumpUntil { shown(install) })
        find(dialog()!!, install)!!.performClick()

        val installer = splash.packageManager.packageInstaller
        assertTrue(AppRun.pumpUntil { installer.allSessions.isNotEmpty() })
        val sessionId = installer.allSessions.single().sessionId

        // The installer answers through the install receiver, as Android's package installer does.
        splash.sendBroadcast(
            Intent(splash, InstallReceiver::class.java)
                .putExtra(PackageInstaller.EXTRA_SESSION_ID, sessionId)
                .putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE_STORAGE),
        )
        assertTrue(AppRun.pumpUntil { shown(splash.getString(R.string.install_status_storage)) })
    }
}
