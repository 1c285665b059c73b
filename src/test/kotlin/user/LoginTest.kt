package user

import cz.garrimex.sazkabet.user.login.LoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRun
import start.AppTestRunner
import stubs.server.StubServer

/**
 * Login (jobs N1, N2): the deep link exampleapp://home/login opens the login redirection, which
 * picks the name-and-password login on a device with no PIN; the stand-in player logs in, a wrong
 * password is refused with the sign-in's own message.
 */
@RunWith(AppTestRunner::class)
class LoginTest {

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
}
