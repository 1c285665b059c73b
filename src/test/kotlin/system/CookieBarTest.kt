package system

import android.view.View
import androidx.lifecycle.ViewModelProvider
import coil.Coil
import cz.garrimex.sazkabet.main.MainActivity
import cz.garrimex.sazkabet.main.MainActivityViewModel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRun
import start.AppTestRunner
import stubs.server.StubServer
import user.UserRun

/**
 * The cookie bar (C11): a first start, with no consents given, shows it over the main screen;
 * accepting them all hides it; a logged-in player's acceptance is sent to the consent service.
 */
@RunWith(AppTestRunner::class)
class CookieBarTest {

    @After
    fun forgetTheAppsImageLoader() {
        // Coil keeps the first app's image loader for the whole run; each test starts a new app.
        Coil.reset()
    }

    @Test
    fun aFirstStartShowsTheCookieBarUntilTheConsentsAreAccepted() {
        val main = AppRun.main().get() as MainActivity
        val bar = main.findViewById<View>(res.R.id.compose_view_cookie_container)
        assertTrue(AppRun.pumpUntil { bar.visibility == View.VISIBLE })
        AppRun.show("cookie-bar", main)

        // What the bar's accept button does.
        ViewModelProvider(main)[MainActivityViewModel::class.java].acceptAll()
        assertTrue(AppRun.pumpUntil { bar.visibility != View.VISIBLE })
    }

    @Test
    fun aLoggedInPlayersAcceptanceReachesTheConsentService() {
        // The player has given no consent yet (another test's may still stand on the server).
        StubServer.start()
        StubServer.state.consents.clear()
        val main = UserRun.loggedIn() as MainActivity
        val bar = main.findViewById<View>(res.R.id.compose_view_cookie_container)
        assertTrue(AppRun.pumpUntil { bar.visibility == View.VISIBLE })

        // Each of the bar's purposes is given for the player, signed with the consent secret.
        ViewModelProvider(main)[MainActivityViewModel::class.java].acceptAll()
        assertTrue(AppRun.pumpUntil { bar.visibility != View.VISIBLE })
        assertTrue(StubServer.state.consents.isNotEmpty())
        assertTrue(StubServer.state.consents.values.all { it })
    }
}
