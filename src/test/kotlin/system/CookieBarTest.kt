package system

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.ViewModelProvider
import coil.Coil
import com.google.android.material.bottomnavigation.BottomNavigationView
import cz.garrimex.bravovel.model.LocalConsentStatus
import cz.garrimex.sazkabet.home.HomeFragment
import cz.garrimex.sazkabet.main.MainActivity
import cz.garrimex.sazkabet.main.MainActivityViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import sports.SportsRun
import start.AppRun
import start.AppTestRunner
import stubs.server.StubServer
import user.UserRun

/**
 * The cookie bar: a first start, with no consents given, shows it over the main screen;
 * accepting them all hides it; a logged-in player's acceptance is sent to the consent service; a
 * finger on its Accept or Reject answers it, clear of the bottom navigation.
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

    @Test
    fun aFingerOnTheBarsAcceptAnswersItAndOpensNoTab() = aFingerOn(res.R.string.accept_button, LocalConsentStatus.CONSENTED)

    @Test
    fun aFingerOnTheBarsRejectAnswersItAndOpensNoTab() = aFingerOn(res.R.string.reject_button, LocalConsentStatus.REVOKED)

    /** A finger on the bar's [button], through the window: the bar goes, each of its purposes keeps [kept], home stays. */
    private fun aFingerOn(button: Int, kept: LocalConsentStatus) {
        val main = AppRun.main().get() as MainActivity
        val bar = main.findViewById<View>(res.R.id.compose_view_cookie_container)
        assertTrue(AppRun.pumpUntil { bar.visibility == View.VISIBLE && bar.translationY == 0f })
        AppRun.show("cookie-bar-buttons", main)
        val tabs = main.findViewById<BottomNavigationView>(res.R.id.bottom_navigation_view_main)
        val tab = tabs.selectedItemId

        val node = SportsRun.composeNodes(bar).first { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == main.getString(button) } }
        val at = generateSequence(node) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }.boundsInWindow.center
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at.x, at.y, 0))
        }

        assertTrue(AppRun.pumpUntil { bar.visibility != View.VISIBLE })
        val graph = appGraph(main.application)
        assertTrue(runBlocking { graph.bravoVelConfiguration.consentBarPurposes.all { graph.bravoVel.getConsent(null, it).status == kept } })
        assertTrue(AppRun.shownFragment(main) is HomeFragment)
        assertEquals(tab, tabs.selectedItemId)
    }
}
