package betting

import androidx.core.os.bundleOf
import cz.garrimex.sazkabet.R
import cz.garrimex.sazkabet.home.HomeFragment
import java.math.BigDecimal
import java.time.Instant
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRun
import start.AppTestRunner
import stubs.server.PlacedBet
import stubs.server.PlacedLeg
import stubs.server.StubServer
import user.UserRun

/** A shared ticket shows the bet of its id, as the bet detail fetches it, with the ticket's number as title; home leaves it. */
@RunWith(AppTestRunner::class)
class SharedTicketTest {

    @After
    fun forgetTheBet() {
        StubServer.state.bets.clear()
    }

    @Test
    fun showsTheBetAndGoesHome() {
        val activity = AppRun.main().get()
        // A single on the home win of home's first top event (stubs/data: 4001).
        val outcome = StubServer.state.data.outcomes.values.first { it.market.event.id == "4001" }
        val bet = PlacedBet("O-1", "S-1", "SB-1", "SGL", Instant.now(), listOf(PlacedLeg("L1", listOf(outcome to outcome.price), null, false)),
            BigDecimal("10.00"), 1, emptyList())
        StubServer.state.bets += bet
        AppRun.navigate(activity, R.id.popUpTarget, bundleOf("betId" to bet.id))
        assertTrue(UserRun.waitFor(activity, "FK Horní Ves - SK Dolní Mlýn"))
        assertTrue(UserRun.waitFor(activity, activity.getString(R.string.shared_ticket_title, bet.receipt)))
        AppRun.show("shared-ticket", activity)
        UserRun.clickText(activity, activity.getString(R.string.shared_ticket_home))
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is HomeFragment })
    }
}
