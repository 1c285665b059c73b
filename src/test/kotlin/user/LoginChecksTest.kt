package user

import android.Manifest
import android.app.Activity
import cz.garrimex.bravovel.model.Purpose
import cz.garrimex.sazkabet.R
import cz.garrimex.sazkabet.user.duediligence.DueDiligenceBottomSheet
import cz.garrimex.sazkabet.user.login.LoginFragment
import cz.garrimex.sazkabet.user.panicbutton.logincountdown.LoginCountdownDialog
import cz.garrimex.sazkabet.user.panicbutton.permanentlyexcluded.PermanentlyExcludedDialog
import cz.garrimex.sazkabet.user.restrictions.RestrictionsDialogFragment
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppRun
import start.AppTestRunner
import stubs.server.StubServer

/**
 * What the app checks of a player who logs in: a temporary self-exclusion shows the time left,
 * a permanent one its notice; a restricted account the restrictions; a due-diligence
 * check that is due its sheet.
 */
@RunWith(AppTestRunner::class)
class LoginChecksTest {

    /** The player starts with no consents on the server (another test's login may have left some). */
    @Before
    fun noConsents() {
        StubServer.start()
        StubServer.state.consents.clear()
    }

    @After
    fun clearThePlayersState() {
        StubServer.state.exclusions.clear()
        StubServer.state.consents.clear()
        StubServer.state.restrictions.clear()
        StubServer.state.dueDiligence = null
    }

    private fun excluded(duration: Int?, unit: String) {
        StubServer.start()
        StubServer.state.exclusions += mapOf("duration" to duration, "durationUnitId" to unit, "setAt" to StubServer.state.now().toString())
    }

    /**
     * The player logs in on an app whose cookie bar was answered before, so nothing else comes first.
     * The player has allowed notifications (the permission and a notification consent), so the
     * login queues no notifications onboarding: that event, a screen, would follow the login's
     * dialog two seconds later and close it.
     */
    private fun loggedIn(): Activity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        StubServer.state.consents[Purpose.NOTIFICATIONS_MARKETING.path] = true
        val main = AppRun.main()
        val activity = main.get()
        assertTrue(UserRun.waitFor(activity, "Accept button"))
        UserRun.clickText(activity, "Accept button")
        AppRun.openDeepLink(main, "exampleapp://home/login")
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is LoginFragment })
        val before = StubServer.state.sessions.size
        UserRun.logIn(activity, "tester", "Heslo123")
        assertTrue("the login did not reach the server", AppRun.pumpUntil { StubServer.state.sessions.size > before })
        return activity
    }

    @Test
    fun temporarilyExcludedPlayerSeesTheTimeLeftUntilClosed() {
        excluded(48, "Hours")
        val activity = loggedIn()
        assertTrue(AppRun.pumpUntil(40) { UserRun.shown(activity) is LoginCountdownDialog })
        assertTrue(UserRun.waitFor(activity, "Vyloučení ze hry ještě trvá."))
        // 48 hours set a moment ago: 1 day and 23 hours are left.
        assertTrue(UserRun.texts(activity).containsAll(listOf("1", "23")))
        AppRun.show("login-countdown", activity)
        AppRun.pumpUntil(3) { false }
        assertTrue(UserRun.shown(activity) is LoginCountdownDialog)
        UserRun.clickText(activity, "Rozumím")
        assertTrue(AppRun.pumpUntil { UserRun.shown(activity) !is LoginCountdownDialog })
    }

    @Test
    fun permanentlyExcludedPlayerSeesTheNotice() {
        excluded(null, "Permanent")
        val activity = loggedIn()
        assertTrue(AppRun.pumpUntil(40) { UserRun.shown(activity) is PermanentlyExcludedDialog })
        assertTrue(UserRun.waitFor(activity, "Účet je trvale vyloučen ze hry."))
    }

    @Test
    fun restrictedPlayerSeesTheRestrictionsUntilClosed() {
        StubServer.start()
        StubServer.state.restrictions += 129
        val activity = loggedIn()
        assertTrue(AppRun.pumpUntil(40) { UserRun.shown(activity) is RestrictionsDialogFragment })
        assertTrue(UserRun.waitFor(activity, activity.getString(R.string.restrictions_title)))
        UserRun.clickView(activity, activity.getString(R.string.restrictions_back))
        assertTrue(AppRun.pumpUntil { UserRun.shown(activity) !is RestrictionsDialogFragment })
    }

    @Test
    fun playerWithADueCheckSeesTheDueDiligenceSheet() {
        StubServer.start()
        StubServer.state.dueDiligence = "Required"
        val activity = loggedIn()
        assertTrue(AppRun.pumpUntil(40) { UserRun.shown(activity) is DueDiligenceBottomSheet })
        assertTrue(UserRun.waitFor(activity, activity.getString(R.string.due_diligence_title)))
    }
}
