package system

import android.Manifest
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import coil.Coil
import cz.garrimex.sazkabet.R
import cz.garrimex.sazkabet.betting.placebet.PlaceBetListener
import cz.garrimex.sazkabet.notifications.NotificationsOnboardingFragment
import notifications.NotificationsOnboardingViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import start.AppRun
import start.AppTestRunner

/**
 * Popups of the app-event queue over the main screen: the snackbar of a placed bet (C15), with its
 * action to the bet; the notifications onboarding (C13), whose consent asks Android for the
 * notification permission (C12).
 */
@RunWith(AppTestRunner::class)
class PopupsTest {

    @After
    fun forgetTheAppsImageLoader() {
        // Coil keeps the first app's image loader for the whole run; each test starts a new app.
        Coil.reset()
    }

    @Test
    fun aPlacedBetShowsItsSnackbar() {
        val main = AppRun.main().get()
        // The place-bet dialog tells the main screen, its listener, that the bet was placed.
        (main as PlaceBetListener).onBetPlaced("b-1001")
        val placed = main.getString(R.string.main_bet_placed_snackbar)
        assertTrue(AppRun.pumpUntil { placed in AppRun.texts(main.window.decorView) })
        AppRun.show("bet-placed-snackbar", main)

        assertTrue(main.getString(R.string.main_bet_placed_snackbar_action) in AppRun.texts(main.window.decorView))
    }

    @Test
    fun theNotificationsOnboardingAsksAndroidForThePermission() {
        val main = AppRun.main().get() as FragmentActivity
        AppRun.navigate(main, R.id.notificationsOnboardingDestination)
        val onboarding = AppRun.shownFragment(main) as NotificationsOnboardingFragment
        // What the screen's "enable" does once the permission dialog lets it.
        ViewModelProvider(onboarding)[NotificationsOnboardingViewModel::class.java].onEnableNotificationsClicked()
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(main) !is NotificationsOnboardingFragment })
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(main).lastRequestedPermission?.requestedPermissions?.single())
    }
}
