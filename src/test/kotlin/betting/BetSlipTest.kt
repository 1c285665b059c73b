package betting

import coil.Coil
import cz.garrimex.sazkabet.betting.betdetails.container.BetDetailsContainerFragment
import cz.garrimex.sazkabet.betting.jalvedor.ui.container.JalveDorContainerFragment
import cz.garrimex.sazkabet.user.login.LoginFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRun
import start.AppTestRunner
import stubs.server.StubServer
import user.UserRun

/**
 * The bet slip (L6, L1, L2): an outcome tapped on home's top events goes to the quick slip and the
 * slip; bet detail (M4) opens from its link.
 */
@RunWith(AppTestRunner::class)
class BetSlipTest {

    @After
    fun forgetTheAppsImageLoader() {
        // Coil keeps the first app's image loader for the whole run; each test starts a new app.
        Coil.reset()
    }

    @Test
    fun aTappedOutcomeGoesToTheQuickSlipAndTheSlip() {
        val main = AppRun.main()
        val activity = main.get()
        // The first top event (stubs/data: 4001), its home win at 1.65.
        assertTrue(UserRun.waitFor(activity, "1.65"))
        UserRun.clickText(activity, "1.65")
        // The quick slip: the default stake of 100 at 1.65 wins 165.
        assertTrue(UserRun.waitFor(activity, "165,00"))

        AppRun.openDeepLink(main, "exampleapp://home/jalvedor")
        assertTrue(AppRun.shownFragment(activity) is JalveDorContainerFragment)
        assertTrue(UserRun.waitFor(activity, "FK Horní Ves - SK Dolní Mlýn"))
        AppRun.show("bet-slip", activity)
    }

    @Test
    fun aBetDetailLinkOpensTheBetDetail() {
        val main = AppRun.main()
        val activity = main.get()
        AppRun.openDeepLink(main, "exampleapp://home/login")
        AppRun.pumpUntil { AppRun.shownFragment(activity) is LoginFragment }
        val before = StubServer.state.sessions.size
        UserRun.logIn(activity, "tester", "Heslo123")
        assertTrue(AppRun.pumpUntil { StubServer.state.sessions.size > before && AppRun.shownFragment(activity) !is LoginFragment })
        UserRun.notificationsLater(activity)

        // A bet the player doesn't hold: the detail opens and tells so.
        AppRun.openDeepLink(main, "exampleapp://home/tickets/details/O-0")
        AppRun.pumpUntil(5) { false }
        AppRun.show("bet-detail", activity)
        assertTrue(AppRun.shownFragment(activity) is BetDetailsContainerFragment)
    }
}
