package user

import android.app.Activity
import cz.garrimex.sazkabet.user.login.LoginFragment
import cz.garrimex.sazkabet.user.panicbutton.logincountdown.LoginCountdownDialog
import cz.garrimex.sazkabet.user.panicbutton.permanentlyexcluded.PermanentlyExcludedDialog
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRun
import start.AppTestRunner
import stubs.server.StubServer

/**
 * A self-excluded player who logs in (jobs O8, O7): a temporary exclusion shows the time left, a
 * permanent one its notice.
 */
@RunWith(AppTestRunner::class)
class ExclusionNoticeTest {

    @After
    fun clearExclusionsAndConsents() {
        StubServer.state.exclusions.clear()
        StubServer.state.consents.clear()
    }

    private fun excluded(duration: Int?, unit: String) {
        StubServer.start()
        StubServer.state.exclusions += mapOf("duration" to duration, "durationUnitId" to unit, "setAt" to StubServer.state.now().toString())
    }

    /** The player logs in on an app whose cookie bar was answered before, so nothing else comes first. */
    private fun loggedIn(): Activity {
        val main = AppRun.main()
        val activity = main.get()
        assertTrue(UserRun.waitFor(activity, "Accept button"))
        UserRun.clickText(activity, "Accept button")
        AppRun.openDeepLink(main, "exampleapp://home/login")
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is LoginFragment })
        UserRun.logIn(activity, "tester", "Heslo123")
        return activity
    }

    @Test
    fun temporarilyExcludedPlayerSeesTheTimeLeft() {
        excluded(48, "Hours")
        val activity = loggedIn()
        assertTrue(AppRun.pumpUntil { UserRun.shown(activity) is LoginCountdownDialog })
        assertTrue(UserRun.waitFor(activity, "Vyloučení ze hry ještě trvá."))
        AppRun.show("login-countdown", activity)
    }

    @Test
    fun permanentlyExcludedPlayerSeesTheNotice() {
        excluded(null, "Permanent")
        val activity = loggedIn()
        assertTrue(AppRun.pumpUntil { UserRun.shown(activity) is PermanentlyExcludedDialog })
        assertTrue(UserRun.waitFor(activity, "Účet je trvale vyloučen ze hry."))
    }
}
