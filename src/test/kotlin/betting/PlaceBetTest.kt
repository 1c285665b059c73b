package betting

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import coil.Coil
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import cz.garrimex.sazkabet.R
import cz.garrimex.sazkabet.betting.betdetails.container.BetDetailsContainerFragment
import cz.garrimex.sazkabet.betting.evtavio.container.EvtaVioFragment
import cz.garrimex.sazkabet.betting.evtavio.container.tabs.EvtaVioTab
import cz.garrimex.sazkabet.notifications.NotificationsOnboardingFragment
import cz.garrimex.sazkabet.settings.notifications.ticket.TicketNotificationsDialog
import cz.garrimex.sazkabet.user.login.LoginFragment
import cz.garrimex.sazkabet.user.onboarding.OnboardingLoginFragment
import cz.garrimex.sazkabet.user.restrictions.RestrictionsDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.android.controller.ActivityController
import cz.garrimex.sazkabet.betting.jalvedor.ui.betslipsettings.JalveDorSettingsFragment
import cz.garrimex.sazkabet.betting.jalvedor.ui.container.JalveDorContainerFragment
import java.math.BigDecimal
import java.time.Instant
import start.AppRun
import start.AppTestRunner
import money.format.formatCurrency
import stubs.server.BettingHandler
import stubs.server.PlacedBet
import stubs.server.PlacedLeg
import stubs.server.StubServer
import user.UserRun
import eventdetail.Screen
import sports.SportsRun

/**
 * A placed bet: placing it from the slip opens its detail; my bets list it, unsettled
 * and settled; it is cashed out from its detail. Refusals: a stake below the minimum
 * (the slip's errors), and a cashout once the bet has settled. The place-bet error screen
 * leads back to the slip.
 */
@RunWith(AppTestRunner::class)
class PlaceBetTest {
    private val event = "FK Horní Ves - SK Dolní Mlýn"
    private val balance = StubServer.run { start(); state.balance }

    @After
    fun forgetTheBets() {
        // Coil keeps the first app's image loader for the whole run; each test starts a new app.
        Coil.reset()
        StubServer.state.bets.clear()
        StubServer.state.restrictions.clear()
        StubServer.state.finished.remove("4001")
        StubServer.state.balance = balance
    }

    /** The player picks the home win of home's first top event (stubs/data: 4001, 1.65), logs in and opens the slip. */
    private fun slipWithAPick(): Activity {
        val main = AppRun.main()
        val activity = main.get()
        assertTrue(UserRun.waitFor(activity, "1.65"))
        UserRun.clickText(activity, "1.65")
        logIn(main)
        AppRun.openDeepLink(main, "exampleapp://home/jalvedor")
        assertTrue(UserRun.waitFor(activity, event))
        return activity
    }

    private fun logIn(main: ActivityController<out Activity>) {
        val activity = main.get()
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
    }

    /** The default stake placed from the slip with a pick: the bet's detail opens. */
    private fun placeABet(): Activity {
        val activity = slipWithAPick()
        activity.findViewById<View>(R.id.bet_slip_place).performClick()
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is BetDetailsContainerFragment })
        // The placed bet's snackbar offers to show it.
        val show = activity.getString(R.string.main_bet_placed_snackbar_action)
        assertTrue(AppRun.pumpUntil { show in AppRun.texts(activity.window.decorView) })
        // The app then asks whether the player wants to hear how the bet ends: "no, thanks".
        assertTrue(AppRun.pumpUntil { UserRun.shown(activity) is TicketNotificationsDialog })
        UserRun.clickText(activity, "DĚKUJI")
        assertTrue(AppRun.pumpUntil { UserRun.shown(activity) !is TicketNotificationsDialog })
        return activity
    }

    @Test
    fun placingBeforeLoggingInOpensTheLogin() {
        val main = AppRun.main()
        val activity = main.get()
        assertTrue(UserRun.waitFor(activity, "1.65"))
        UserRun.clickText(activity, "1.65")
        AppRun.openDeepLink(main, "exampleapp://home/jalvedor")
        assertTrue(UserRun.waitFor(activity, event))
        activity.findViewById<View>(R.id.bet_slip_place).performClick()
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is LoginFragment })
    }

    @Test
    fun aRestrictedPlayersBetOpensTheRestrictions() {
        val activity = slipWithAPick()
        // stubs/server: 129, restricted from play, from now on.
        StubServer.state.restrictions += 129
        activity.findViewById<View>(R.id.bet_slip_place).performClick()
        assertTrue(AppRun.pumpUntil { UserRun.shown(activity) is RestrictionsDialogFragment })
        assertTrue(StubServer.state.bets.isEmpty())
        // The snackbar before it reads its message, no placeholder left.
        assertTrue(AppRun.pumpUntil { "Toast and navigate message" in AppRun.texts(activity.window.decorView) })
    }

    @Test
    fun aBetPlacedFromTheSlipOpensItsDetail() {
        val activity = placeABet()
        val bet = StubServer.state.bets.single()
        assertEquals("100.00", bet.stake.toPlainString())
        assertEquals(balance - bet.stake, StubServer.state.balance)
        assertTrue(UserRun.waitFor(activity, event))
        AppRun.show("placed-bet", activity)
    }

    @Test
    fun myBetsListThePlacedBetUnsettledThenSettled() {
        val activity = placeABet()
        AppRun.navigate(activity, R.id.my_bets_fragment)
        assertTrue(AppRun.shownFragment(activity) is EvtaVioFragment)
        assertTrue(UserRun.waitFor(activity, event))
        // The bet's cashout button shows the offer's amount.
        assertTrue(UserRun.waitFor(activity, BettingHandler.cashoutValue(StubServer.state.bets.single())!!.formatCurrency(activity)))
        AppRun.show("my-bets", activity)

        // The event ends: the bet settles and the settled tab lists it.
        StubServer.finishEvent("4001")
        AppRun.navigate(activity, R.id.my_bets_fragment, bundleOf("tab" to EvtaVioTab.SETTLED))
        assertTrue(AppRun.pumpUntil { StubServer.state.bets.single().isSettled })
        assertTrue(UserRun.waitFor(activity, event))
        AppRun.show("my-bets-settled", activity)
    }

    /** My bets' tabs stand above their pages: a finger on the settled tab opens it. */
    @Test
    fun myBetsSettledTabTappedWhereItShowsOpensIt() {
        val main = AppRun.main()
        val activity = main.get()
        logIn(main)
        AppRun.navigate(activity, R.id.my_bets_fragment)
        val tabs = AppRun.shownFragment(activity)!!.requireView().findViewById<TabLayout>(R.id.tabLayout)
        assertTrue(AppRun.pumpUntil { tabs.tabCount > 1 })
        val settled = ArrayList<View>().also { tabs.findViewsWithText(it, activity.getString(R.string.evta_vio_tab_settled), View.FIND_VIEWS_WITH_TEXT) }
        AppRun.tap(activity, settled.first())
        assertTrue(AppRun.pumpUntil { tabs.selectedTabPosition == 1 })
    }

    /** My bets opened on their settled tab show that tab. */
    @Test
    fun myBetsOpenedOnTheSettledTabShowIt() {
        val main = AppRun.main()
        val activity = main.get()
        logIn(main)
        AppRun.navigate(activity, R.id.my_bets_fragment, bundleOf("tab" to EvtaVioTab.SETTLED))
        val tabs = AppRun.shownFragment(activity)!!.requireView().findViewById<TabLayout>(R.id.tabLayout)
        assertTrue(AppRun.pumpUntil { tabs.tabCount > 1 })
        AppRun.pumpUntil(3) { false }
        assertEquals(1, tabs.selectedTabPosition)
    }

    @Test
    fun aStakeBelowTheMinimumIsRefusedAndTheSlipOffersToChangeIt() {
        val activity = slipWithAPick()
        // stubs/data: the least stake is 2.
        activity.findViewById<EditText>(R.id.amount_input).setText("1")
        AppRun.pumpUntil(3) { false }
        activity.findViewById<View>(R.id.bet_slip_place).performClick()
        // The server's STAKE_TOO_LOW: the slip's error offers to change the stake.
        assertTrue(UserRun.waitFor(activity, activity.getString(R.string.action_change_stake).uppercase()))
        assertTrue(UserRun.waitFor(activity, activity.getString(R.string.stake_too_low)))
        AppRun.show("stake-too-low", activity)
        assertTrue(StubServer.state.bets.isEmpty())
        assertEquals(balance, StubServer.state.balance)
    }

    @Test
    fun aStakeAboveTheBalanceIsRefusedAndTheStakeFieldSaysSo() {
        val activity = slipWithAPick()
        // stubs/data: the balance is 1000, the most stake 100000.
        activity.findViewById<EditText>(R.id.amount_input).setText("5000")
        AppRun.pumpUntil(3) { false }
        activity.findViewById<View>(R.id.bet_slip_place).performClick()
        // The server's INSUFFICIENT_FUNDS: the stake field shows the funds error.
        val stake = activity.findViewById<TextInputLayout>(R.id.amount_input_layout)
        val funds = activity.getString(R.string.error_insufficient_funds)
        assertTrue(AppRun.pumpUntil { stake.error?.toString() == funds })
        assertTrue(StubServer.state.bets.isEmpty())
    }

    @Test
    fun aStakeAboveTheMaximumIsRefusedWithItsMessageThenConfirmedAndALowerOnePlaced() {
        val activity = slipWithAPick()
        // stubs/data: the most stake is 100000.
        val stake = activity.findViewById<EditText>(R.id.amount_input)
        val place = activity.findViewById<View>(R.id.bet_slip_place)
        stake.setText("200000")
        AppRun.pumpUntil(3) { false }
        place.performClick()
        assertTrue(UserRun.waitFor(activity, activity.getString(R.string.stake_too_high)))
        assertTrue(StubServer.state.bets.isEmpty())
        // The player confirms the refusal and lowers the stake: the slip places it.
        UserRun.clickText(activity, activity.getString(R.string.action_confirm).uppercase())
        stake.setText("500")
        assertTrue(AppRun.pumpUntil(10) { place.isEnabled })
        place.performClick()
        assertTrue(AppRun.pumpUntil(20) { StubServer.state.bets.isNotEmpty() })
        assertEquals("500.00", StubServer.state.bets.single().stake.toPlainString())
    }

    @Test
    fun aCashoutIsRefusedOnceTheBetHasSettled() {
        val activity = placeABet()
        assertTrue(AppRun.pumpUntil { activity.findViewById<View>(R.id.bet_footer_cashout)?.isShown == true })
        activity.findViewById<View>(R.id.bet_footer_cashout).performClick()
        assertTrue(UserRun.waitFor(activity, "CASHOUT CONFIRM BUTTON"))
        // The event ends while the offer shows: the bet settles and the server refuses the cashout.
        StubServer.finishEvent("4001")
        if (UserRun.texts(activity).any { it.contains("CASHOUT CONFIRM BUTTON") }) UserRun.clickText(activity, "CASHOUT CONFIRM BUTTON")
        assertTrue(UserRun.waitFor(activity, activity.getString(R.string.cashout_error_title)))
        AppRun.show("cashout-refused", activity)
        assertEquals("SETTLED", StubServer.state.bets.single().status)
    }

    /** The cashout's bet fails to load (the server doesn't hold it yet): the error's retry loads it again. */
    @Test
    fun aCashoutWhoseBetFailedToLoadIsLoadedAgainByRetry() {
        val activity = AppRun.main().get()
        val outcome = StubServer.state.data.outcomes.values.first { it.market.event.id == "4001" }
        val bet = PlacedBet("O-1", "S-1", "SB-1", "SGL", Instant.now(), listOf(PlacedLeg("L1", listOf(outcome to outcome.price), null, false)),
            BigDecimal("10.00"), 1, emptyList())
        AppRun.navigate(activity, R.id.cashoutDestination, bundleOf("betId" to bet.id))
        // The error's one clickable node: its retry.
        fun retry() = (UserRun.shown(activity) as? DialogFragment)?.dialog?.window?.decorView?.let(Screen::views).orEmpty()
            .filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
            .firstOrNull { it.config.contains(SemanticsActions.OnClick) }
        assertTrue(AppRun.pumpUntil { retry() != null })
        StubServer.state.bets += bet
        retry()!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(UserRun.waitFor(activity, "CASHOUT CONFIRM BUTTON"))
    }

    @Test
    fun aBetIsCashedOutFromItsDetail() {
        val activity = placeABet()
        assertTrue(AppRun.pumpUntil { activity.findViewById<View>(R.id.bet_footer_cashout)?.isShown == true })
        activity.findViewById<View>(R.id.bet_footer_cashout).performClick()
        assertTrue(UserRun.waitFor(activity, "CASHOUT CONFIRM BUTTON"))
        // The offer's amount shows on the bet's cashout button and in the dialog's title.
        val offer = BettingHandler.cashoutValue(StubServer.state.bets.single())!!.formatCurrency(activity)
        assertTrue(offer in activity.findViewById<android.widget.TextView>(R.id.bet_footer_cashout).text)
        assertTrue(UserRun.texts(activity).count { offer in it } >= 2)
        AppRun.show("cashout", activity)
        UserRun.clickText(activity, "CASHOUT CONFIRM BUTTON")

        val bet = StubServer.state.bets.single()
        assertTrue(AppRun.pumpUntil { bet.status == "CASHED_OUT" })
        assertEquals(balance - bet.stake + bet.winnings!!, StubServer.state.balance)
    }

    @Test
    fun aCombiBetIsPlacedFromTheCombiTab() {
        val main = AppRun.main()
        val activity = main.get()
        logIn(main)
        SlipRun.pickThree(main)
        val combi = SlipRun.combiTab(main)
        val count = SlipRun.list(combi).adapter!!.itemCount
        // The singles (three lines, a pick each) at 3 a line, and the last combination before the totals: the three picks together, one line, at 10.
        SlipRun.row(combi, count - 4).findViewById<EditText>(R.id.slip_item_stake).setText("3")
        AppRun.pumpUntil(2) { false }
        SlipRun.row(combi, count - 2).findViewById<EditText>(R.id.slip_item_stake).setText("10")
        // Should all win: 3 on each of 1.65, 2.10 and 2.45 (18.60) and 10 on 1.65 × 2.10 × 2.45 (84.8925) win 103.49.
        assertTrue(UserRun.waitFor(activity, "103,49"))
        AppRun.show("bet-slip-combi-stake", activity)
        combi.requireView().findViewById<View>(R.id.bet_slip_place).performClick()
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is BetDetailsContainerFragment })
        val bet = StubServer.state.bets.single()
        assertEquals("BYOS", bet.betTypeRef)
        assertEquals(listOf(1 to BigDecimal("3.00"), 3 to BigDecimal("10.00")), bet.systems)
        // Charged what the systems take: 3 on each of the three singles and 10 on the triple.
        assertEquals(balance - BigDecimal("19.00"), StubServer.state.balance)
    }

    @Test
    fun theCombiTabsPlaceOpensTheLoginThenForARestrictedPlayerTheRestrictions() {
        val main = AppRun.main()
        val activity = main.get()
        SlipRun.pickThree(main)
        // 10 on the triple, then place.
        fun place() {
            val combi = SlipRun.combiTab(main)
            SlipRun.row(combi, SlipRun.list(combi).adapter!!.itemCount - 2).findViewById<EditText>(R.id.slip_item_stake).setText("10")
            val button = combi.requireView().findViewById<View>(R.id.bet_slip_place)
            assertTrue(AppRun.pumpUntil { button.isEnabled })
            button.performClick()
        }
        place()
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is LoginFragment })
        logIn(main)
        // stubs/server: 129, restricted from play, from now on.
        StubServer.state.restrictions += 129
        place()
        assertTrue(AppRun.pumpUntil { UserRun.shown(activity) is RestrictionsDialogFragment })
        assertTrue(StubServer.state.bets.isEmpty())
    }

    @Test
    fun theOddsChangesChosenInTheSettingsGoWithThePlacedBet() {
        val activity = slipWithAPick()
        AppRun.navigate(activity, R.id.settingsDestination)
        assertTrue(UserRun.waitFor(activity, activity.getString(R.string.jalve_dor_title)))
        UserRun.clickText(activity, activity.getString(R.string.jalve_dor_title))
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is JalveDorSettingsFragment })
        assertTrue(UserRun.waitFor(activity, activity.getString(R.string.bet_slip_settings_accept_none)))
        AppRun.show("bet-slip-settings", activity)
        UserRun.clickText(activity, activity.getString(R.string.bet_slip_settings_accept_none))
        AppRun.pumpUntil(2) { false }
        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        AppRun.pumpUntil(2) { false }
        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        AppRun.pumpUntil(2) { false }
        assertTrue(UserRun.waitFor(activity, event))
        activity.findViewById<View>(R.id.bet_slip_place).performClick()
        assertTrue(AppRun.pumpUntil { StubServer.state.bets.isNotEmpty() })
        assertEquals("NONE", StubServer.state.bets.single().priceChangeBehaviour)
    }

    @Test
    fun thePlaceBetErrorScreenLeadsBackToTheSlip() {
        val activity = AppRun.main().get()
        AppRun.navigate(activity, R.id.placeBetErrorDestination)
        assertTrue(activity.getString(R.string.place_bet_error_title) in AppRun.texts(activity.window.decorView))
        UserRun.clickView(activity, activity.getString(R.string.place_bet_error_to_bet_slip))
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is JalveDorContainerFragment })
    }

    @Test
    fun aPriceChangedAtPlacingIsRefusedWithItsMessageAndOffersToAcceptTheChanges() {
        val activity = slipWithAPick()
        // The slip's settings: no odds change accepted.
        AppRun.navigate(activity, R.id.jalveDorSettingsDestination)
        assertTrue(UserRun.waitFor(activity, activity.getString(R.string.bet_slip_settings_accept_none)))
        UserRun.clickText(activity, activity.getString(R.string.bet_slip_settings_accept_none))
        AppRun.pumpUntil(2) { false }
        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(UserRun.waitFor(activity, event))
        // The pick's price moves from 1.65 to 1.70 after the slip was built: the server's BET_PRICE_CHANGED.
        val pick = StubServer.state.data.outcomes.values.first { it.market.event.id == "4001" && it.price.compareTo(BigDecimal("1.65")) == 0 }
        pick.price = BigDecimal("1.70")
        try {
            activity.findViewById<View>(R.id.bet_slip_place).performClick()
            assertTrue(UserRun.waitFor(activity, activity.getString(R.string.bet_price_changed)))
            assertTrue(UserRun.waitFor(activity, activity.getString(R.string.action_accept_changes).uppercase()))
            // The error page lies below the stake: the slip is scrolled to it.
            activity.findViewById<View>(R.id.bet_slip_ako_scroll).scrollTo(0, activity.findViewById<View>(R.id.compose_view).top)
            AppRun.show("bet-price-changed", activity)
            assertTrue(StubServer.state.bets.isEmpty())
        } finally {
            pick.price = BigDecimal("1.65")
        }
    }

    @Test
    fun afterTheActivityIsRecreatedABetsDetailStaysOnItsTabWithOnePageAttached() {
        val main = AppRun.main()
        val activity = main.get()
        logIn(main)
        // Two bets: the home win of 4001 (1.65), then of 4002 (2.10).
        for ((id, odds) in listOf("4001" to "1.65", "4002" to "2.10")) {
            AppRun.openDeepLink(main, "exampleapp://home/zapas/$id")
            assertTrue(Screen.waitFor(activity, odds))
            Screen.clickText(activity, odds)
            AppRun.openDeepLink(main, "exampleapp://home/jalvedor")
            assertTrue(AppRun.pumpUntil { activity.findViewById<View>(R.id.bet_slip_place)?.isEnabled == true })
            activity.findViewById<View>(R.id.bet_slip_place).performClick()
            assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is BetDetailsContainerFragment })
            // After the first, the app asks whether the player wants to hear how bets end: "no, thanks".
            if (id == "4001") {
                assertTrue(AppRun.pumpUntil { UserRun.shown(activity) is TicketNotificationsDialog })
                UserRun.clickText(activity, "DĚKUJI")
                assertTrue(AppRun.pumpUntil { UserRun.shown(activity) !is TicketNotificationsDialog })
            }
        }
        // My bets list the later bet first: its detail opens with a tab for each bet; the player taps the second.
        AppRun.navigate(activity, R.id.my_bets_fragment)
        // The cashout page beside the shown one lists the bet too, off the screen: the finger goes to the row that shows.
        fun row() = SportsRun.textViews(activity.window.decorView, "Slavoj Lesná").firstOrNull { it.getGlobalVisibleRect(Rect()) }
        assertTrue(AppRun.pumpUntil { row() != null })
        AppRun.tap(activity, row()!!)
        fun detail() = AppRun.shownFragment(main.get()) as? BetDetailsContainerFragment
        fun tabs() = detail()?.view?.findViewById<TabLayout>(R.id.betDetailsTabs)
        fun second() = (tabs()?.getChildAt(0) as? ViewGroup)?.getChildAt(1)
        assertTrue(AppRun.pumpUntil { tabs()?.tabCount == 2 && second()?.isShown == true && second()!!.width > 0 })
        AppRun.tap(activity, second()!!)
        assertTrue(AppRun.pumpUntil { tabs()!!.selectedTabPosition == 1 })
        // As after a rotation: the detail and its pages come back from their saved state.
        main.recreate()
        assertTrue(AppRun.pumpUntil { tabs()?.tabCount == 2 })
        // A while longer, as the bets' reload may move the pager.
        AppRun.pumpUntil(3) { false }
        AppRun.show("bet-detail-recreated", main.get())
        assertEquals(1, tabs()!!.selectedTabPosition)
        val page = detail()!!.childFragmentManager.fragments.single { it.isResumed }
        assertTrue(page.requireView().isAttachedToWindow)
    }
}
