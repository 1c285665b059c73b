package betting

import android.app.Activity
import android.view.View
import coil.Coil
import cz.garrimex.sazkabet.R
import cz.garrimex.sazkabet.betting.betdetails.container.BetDetailsContainerFragment
import cz.garrimex.sazkabet.notifications.NotificationsOnboardingFragment
import cz.garrimex.sazkabet.settings.notifications.ticket.TicketNotificationsDialog
import cz.garrimex.sazkabet.user.login.LoginFragment
import cz.garrimex.sazkabet.user.onboarding.OnboardingLoginFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRun
import start.AppTestRunner
import stubs.server.StubServer
import user.UserRun

/** Placing a bet (L8): the stake placed from the slip reaches the server, and the bet's detail opens. */
@RunWith(AppTestRunner::class)
class PlaceBetTest {
    private val event = "FK Horní Ves - SK Dolní Mlýn"
    private val balance = StubServer.run { start(); state.balance }

    @After
    fun forgetTheBets() {
        // Coil keeps the first app's image loader for the whole run; each test starts a new app.
        Coil.reset()
        StubServer.state.bets.clear()
        StubServer.state.finished.remove("4001")
        StubServer.state.balance = balance
    }

    /** The player picks the home win of home's first top event (stubs/data: 4001, 1.65), logs in and places the default stake from the slip. */
    private fun placeABet(): Activity {
        val main = AppRun.main()
        val activity = main.get()
        assertTrue(UserRun.waitFor(activity, "1.65"))
        UserRun.clickText(activity, "1.65")
        AppRun.openDeepLink(main, "exampleapp://home/login")
        AppRun.pumpUntil { AppRun.shownFragment(activity) is LoginFragment }
        val before = StubServer.state.sessions.size
        UserRun.logIn(activity, "tester", "Heslo123")
        assertTrue(AppRun.pumpUntil { StubServer.state.sessions.size > before && AppRun.shownFragment(activity) !is LoginFragment })
        // After the login the app offers a PIN and asks about notifications: both are put off.
        var quiet = 0
        AppRun.pumpUntil(40) {
            when (AppRun.shownFragment(activity)) {
                is OnboardingLoginFragment -> UserRun.clickView(activity, activity.getString(R.string.onboarding_pin_later))
                is NotificationsOnboardingFragment -> UserRun.clickText(activity, "Maybe later")
                else -> quiet++
            }
            quiet > 30
        }

        AppRun.openDeepLink(main, "exampleapp://home/jalvedor")
        assertTrue(UserRun.waitFor(activity, event))
        activity.findViewById<View>(R.id.bet_slip_place).performClick()
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is BetDetailsContainerFragment })
        return activity
    }

    @Test
    fun aBetPlacedFromTheSlipOpensItsDetail() {
        val activity = placeABet()
        val bet = StubServer.state.bets.single()
        assertEquals("100.00", bet.stake.toPlainString())
        assertEquals(balance - bet.stake, StubServer.state.balance)
        AppRun.show("placed-bet", activity)
        // The app then asks whether the player wants to hear how the bet ends: "no, thanks".
        assertTrue(AppRun.pumpUntil { UserRun.shown(activity) is TicketNotificationsDialog })
        UserRun.clickText(activity, "DĚKUJI")
        assertTrue(AppRun.pumpUntil { UserRun.shown(activity) !is TicketNotificationsDialog })
    }
}
