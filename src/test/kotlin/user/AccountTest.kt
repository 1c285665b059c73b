package user

import androidx.fragment.app.DialogFragment
import cz.garrimex.sazkabet.R
import cz.garrimex.sazkabet.user.gamelimits.GameLimitsFragment
import cz.garrimex.sazkabet.user.myaccount.MyAccountFragment
import cz.garrimex.sazkabet.user.widget.DepositRedirectionDialog
import cz.garrimex.sazkabet.user.widget.WidgetFragment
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
 * My account (jobs N14, N27): the logged-in player's name and balance, the logout that ends the
 * session; the panic button's warning bar (O10) shows while the player is logged in; the deposit
 * (N16, N17, N15): the redirection offers the payment methods and the card opens the account
 * widget's host page; a restricted player's deposit opens the game limits instead.
 */
@RunWith(AppTestRunner::class)
class AccountTest {

    @After
    fun clearRestrictions() = StubServer.state.restrictions.clear()

    @Test
    fun accountShowsThePlayerAndLogsOut() {
        val activity = UserRun.loggedIn()
        val session = UserRun.session()
        val warning = activity.findViewById<android.view.View>(res.R.id.view_main_warning_bg)
        assertTrue(AppRun.pumpUntil { warning.visibility == android.view.View.VISIBLE })
        AppRun.navigate(activity, R.id.accountDestination)
        assertTrue(UserRun.waitFor(activity, "Jan Zkušební"))
        assertTrue(UserRun.waitFor(activity, "000,00"))
        AppRun.show("account", activity)
        activity.findViewById<android.view.View>(R.id.myAccountLogout).performClick()
        assertTrue(AppRun.pumpUntil { session !in StubServer.state.sessions && AppRun.shownFragment(activity) !is MyAccountFragment })
        assertTrue(AppRun.pumpUntil { warning.visibility != android.view.View.VISIBLE })
    }

    @Test
    fun depositByCardOpensTheWidget() {
        val activity = UserRun.loggedIn()
        AppRun.navigate(activity, R.id.accountDestination)
        AppRun.pumpUntil { AppRun.shownFragment(activity) is MyAccountFragment }
        activity.findViewById<android.view.View>(R.id.myAccountDeposit).performClick()
        assertTrue(AppRun.pumpUntil { UserRun.shown(activity) is DepositRedirectionDialog })
        assertTrue(UserRun.waitFor(activity, "PayPal"))
        (UserRun.shown(activity) as DialogFragment).requireView().findViewById<android.view.View>(R.id.depositCardButton).performClick()
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is WidgetFragment })
        val web = UserRun.webView(activity)!!
        assertTrue(AppRun.pumpUntil { shadowOf(web).lastLoadedUrl != null })
        assertEquals("127.0.0.1", android.net.Uri.parse(shadowOf(web).lastLoadedUrl).host)
    }

    @Test
    fun restrictedPlayersDepositOpensTheGameLimits() {
        val activity = UserRun.loggedIn()
        StubServer.state.restrictions += 129
        AppRun.navigate(activity, R.id.accountDestination)
        AppRun.pumpUntil { AppRun.shownFragment(activity) is MyAccountFragment }
        activity.findViewById<android.view.View>(R.id.myAccountDeposit).performClick()
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is GameLimitsFragment })
        assertTrue(UserRun.shown(activity) !is DepositRedirectionDialog)
    }
}
