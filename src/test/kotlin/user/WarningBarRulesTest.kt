/*
 * Checks BottomWarningPaddingListener on bare views outside any activity. A navigation view, the
 * warning bar and a quick-slip view are built in a Material-themed context, a system-bar inset is
 * given to the navigation, and destination changes are fed straight to the listener. The
 * assertions follow whether the warning shows and the bottom padding each view ends with as the
 * warning is switched on and destinations change.
 */
package user

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.FloatingWindow
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.navigation2.BottomWarningPaddingListener
import app.user3.LeagueMenuIds
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The panic button's warning bar: while it is on, it shows above the bottom navigation
 * and takes the system bar's inset, except on the wallet's screens, where the navigation takes it;
 * a dialog over a screen changes nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WarningBarRulesTest {

    /**
     * BottomNavigationView needs a MaterialComponents theme to be built, which the plain
     * Application set by the class's Config does not supply.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)
    private val warning = View(context)
    private val navigation = BottomNavigationView(context)
    private val quickSlip = View(context)
    private val listener = BottomWarningPaddingListener(warning, navigation, quickSlip)
    private val controller = NavController(context)

    private fun destination(id: Int) = NavDestination("fragment").also { it.id = id }

    private fun open(destination: NavDestination) = listener.onDestinationChanged(controller, destination, null)

    @Test
    fun theWarningTakesTheInsetExceptOnTheWallet() {
        // Only the navigation receives the 48-pixel bottom inset, so the 48 later found on the
        // warning and the quick slip must come through the listener.
        ViewCompat.dispatchApplyWindowInsets(navigation, WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 0, 0, 48)).build())
        open(destination(LeagueMenuIds.accountDestination))
        assertFalse(warning.visibility == View.VISIBLE)
        assertEquals(48, navigation.paddingBottom)

        listener.setWarningVisible(true)
        assertTrue(warning.visibility == View.VISIBLE)
        assertEquals(listOf(48, 0, 0), listOf(warning.paddingBottom, navigation.paddingBottom, quickSlip.paddingBottom))

        // This destination has the same id as the wallet one below but is a FloatingWindow, so the
        // warning staying on shows that a dialog destination is passed over.
        open(object : NavDestination("dialog"), FloatingWindow {}.also { it.id = LeagueMenuIds.walletDestination })
        assertTrue(warning.visibility == View.VISIBLE)

        open(destination(LeagueMenuIds.walletDestination))
        assertFalse(warning.visibility == View.VISIBLE)
        assertEquals(listOf(48, 48), listOf(navigation.paddingBottom, quickSlip.paddingBottom))
    }
}
