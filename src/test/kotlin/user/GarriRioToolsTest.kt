/*
 * After login, opens the responsible-gaming tools and waits for the net loss item, then checks
 * that the limits and exclusion items sit beside it. Clicking net loss must show a WidgetFragment
 * whose widget argument is netloss.
 */
package user

import cz.garrimex.sazkabet.R
import cz.garrimex.sazkabet.user.widget.WidgetFragment
import cz.garrimex.sazkabet.user.widget.WidgetFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRun
import start.AppTestRunner

/** The responsible-gaming tools list the account's limits, exclusion and net loss; the net loss opens its widget. */
@RunWith(AppTestRunner::class)
class GarriRioToolsTest {

    @Test
    fun netLossOpensItsWidget() {
        val activity = UserRun.loggedIn()
        AppRun.navigate(activity, R.id.garriRioToolsDestination)
        val netLoss = activity.getString(R.string.my_account_net_loss)
        // Waiting on one text first ensures the list is filled before containsAll is checked.
        assertTrue(UserRun.waitFor(activity, netLoss))
        assertTrue(UserRun.texts(activity).containsAll(listOf(R.string.my_account_game_limits, R.string.my_account_permanent_exclusion).map(activity::getString)))
        UserRun.clickText(activity, netLoss)
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is WidgetFragment })
        assertEquals("netloss", WidgetFragmentArgs.fromBundle(AppRun.shownFragment(activity)!!.requireArguments()).widget)
    }
}
