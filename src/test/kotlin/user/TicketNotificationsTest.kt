package user

import android.Manifest
import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import cz.garrimex.bravovel.model.Purpose
import cz.garrimex.sazkabet.R
import cz.garrimex.sazkabet.betting.placebet.PlaceBetListener
import cz.garrimex.sazkabet.main.MainActivityViewModel
import cz.garrimex.sazkabet.settings.notifications.ticket.TicketNotificationsDialog
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import start.AppRun
import start.AppTestRunner
import stubs.server.StubServer

/**
 * The ticket notifications' offer: after a bet, a logged-in player who has not yet asked
 * for them is offered notifications of settled tickets; allowing them (the device lets the app
 * notify) gives that consent; declined, they are not offered again at the next bet.
 */
@RunWith(AppTestRunner::class)
class TicketNotificationsTest {

    @After
    fun clearConsents() = StubServer.state.consents.clear()

    /** A logged-in player (the cookie bar answered) who has just placed a bet, offered the ticket notifications. */
    private fun offered(): Activity {
        val activity = UserRun.loggedIn()
        ViewModelProvider(activity as FragmentActivity)[MainActivityViewModel::class.java].acceptAll()
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The place-bet dialog tells the main screen, its listener, that the bet was placed.
        (activity as PlaceBetListener).onBetPlaced("b-1001")
        assertTrue(AppRun.pumpUntil(60) { UserRun.shown(activity) is TicketNotificationsDialog })
        return activity
    }

    @Test
    fun afterABetThePlayerAllowsTicketNotifications() {
        val activity = offered()
        AppRun.show("ticket-notifications", activity)
        UserRun.clickText(activity, activity.getString(R.string.tn_allow))
        assertTrue(AppRun.pumpUntil { StubServer.state.consents[Purpose.NOTIFICATIONS_ALL_TICKETS.path] == true })
        assertTrue(AppRun.pumpUntil { UserRun.shown(activity) !is TicketNotificationsDialog })
    }

    @Test
    fun declinedTheyAreNotOfferedAgainAtTheNextBet() {
        val activity = offered()
        UserRun.clickText(activity, activity.getString(R.string.tn_decline).uppercase())
        assertTrue(AppRun.pumpUntil { UserRun.shown(activity) !is TicketNotificationsDialog })
        (activity as PlaceBetListener).onBetPlaced("b-1002")
        val placed = activity.getString(R.string.main_bet_placed_snackbar)
        assertTrue(AppRun.pumpUntil { placed in AppRun.texts(activity.window.decorView) })
        assertFalse(AppRun.pumpUntil(15) { UserRun.shown(activity) is TicketNotificationsDialog })
    }
}
