package user

import app.di.mainGraph
import app.elroro.ExclusionCheckResult
import app.elroro.ExclusionDuration
import app.elroro.ExclusionPeriod
import app.elroro.OtpVerificationResult
import app.panic.PanicButton
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppTestRunner
import stubs.server.StubServer

/**
 * The self-exclusion's rules: a longer break offers the periods that the time
 * left allows, in whole days (under a week, under a month, else none longer); an exclusion needs
 * the one-time code, and a wrong code excludes no one.
 */
@RunWith(AppTestRunner::class)
class ExclusionRulesTest {

    @After
    fun clearExclusions() = StubServer.state.exclusions.clear()

    private val player = "700123"

    /** The logged-in player's panic button, as the app holds it. */
    private fun panicButton(): Pair<PanicButton, String> {
        val activity = UserRun.loggedIn()
        return system.appGraph(activity.application).mainGraph.panicButton to UserRun.session()
    }

    @Test
    fun theLongerBreakFollowsTheWholeDaysLeft() {
        val (panicButton, session) = panicButton()
        fun periodWith(days: Int?): ExclusionPeriod {
            StubServer.state.exclusions.clear()
            if (days != null) StubServer.state.exclusions +=
                mapOf("duration" to days, "durationUnitId" to "Days", "setAt" to StubServer.state.now().minusSeconds(3600).toString())
            return runBlocking { panicButton.getCurrentExclusionPeriod(player, session) }
        }
        assertEquals(ExclusionPeriod.NONE, periodWith(null))
        // Set an hour ago, 7 days leave 6 whole days; 8 leave 7; 31 leave 30; 32 leave 31.
        assertEquals(ExclusionPeriod.LESS_THAN_WEEK, periodWith(7))
        assertEquals(ExclusionPeriod.LESS_THAN_MONTH, periodWith(8))
        assertEquals(ExclusionPeriod.LESS_THAN_MONTH, periodWith(31))
        assertEquals(ExclusionPeriod.MORE_THAN_MONTH, periodWith(32))
    }

    @Test
    fun anExclusionNeedsTheCodeAndAWrongOneExcludesNoOne() {
        val (panicButton, session) = panicButton()
        runBlocking {
            assertEquals(ExclusionCheckResult.OTP_REQUIRED, panicButton.requestOtp(player, session, ExclusionDuration.Default))
            assertEquals(OtpVerificationResult.WRONG_OTP, panicButton.requestExclusion(player, session, "000000", ExclusionDuration.Default))
        }
        assertTrue(StubServer.state.exclusions.isEmpty())
    }
}
