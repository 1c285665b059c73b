package user

import cz.garrimex.sazkabet.R
import cz.garrimex.sazkabet.user.login.LoginFragment
import cz.garrimex.sazkabet.user.widget.WidgetFragment
import cz.garrimex.sazkabet.user.widget.WidgetFragmentArgs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import start.AppRun
import start.AppTestRunner
import stubs.server.StubServer

/**
 * Login: the deep link exampleapp://home/login opens the login redirection, which
 * picks the name-and-password login on a device with no PIN; the stand-in player logs in, a wrong
 * password is refused with the sign-in's own message; a forgotten password opens its account widget,
 * which needs no login; from a blocked location the login sends nothing and shows an error.
 */
@RunWith(AppTestRunner::class)
class LoginTest {

    @Suppress("UNCHECKED_CAST")
    private val appConfig get() = StubServer.state.content.appConfig as MutableMap<String, Any?>

    @After
    fun locationAllowed() {
        appConfig["geolocationBlocked"] = false
    }

    @Test
    fun standInPlayerLogsIn() {
        val activity = UserRun.loggedIn()
        assertEquals("700123", StubServer.state.sessions.values.last())
        AppRun.show("login-done", activity)
    }

    @Test
    fun wrongPasswordIsRefused() {
        val activity = UserRun.loginScreen()
        val before = StubServer.state.sessions.size
        UserRun.logIn(activity, "tester", "Spatne123")
        assertTrue(UserRun.waitFor(activity, "Neplatné přihlašovací údaje"))
        assertEquals(before, StubServer.state.sessions.size)
        assertTrue(AppRun.shownFragment(activity) is LoginFragment)
    }

    @Test
    fun forgottenPasswordOpensItsWidgetWithoutALogin() {
        val activity = UserRun.loginScreen()
        UserRun.clickView(activity, activity.getString(R.string.login_forgot_password))
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is WidgetFragment })
        assertEquals("forgotpassword", WidgetFragmentArgs.fromBundle(AppRun.shownFragment(activity)!!.requireArguments()).widget)
        val web = UserRun.webView(activity)!!
        assertTrue(AppRun.pumpUntil { shadowOf(web).lastLoadedUrl != null })
    }

    @Test
    fun aBlockedLocationStopsTheLogin() {
        val activity = UserRun.loginScreen()
        appConfig["geolocationBlocked"] = true
        val before = StubServer.state.sessions.size
        UserRun.logIn(activity, "tester", "Heslo123")
        assertTrue(UserRun.waitFor(activity, activity.getString(R.string.error_description_unknown)))
        assertEquals(before, StubServer.state.sessions.size)
        assertTrue(AppRun.shownFragment(activity) is LoginFragment)
    }
}
