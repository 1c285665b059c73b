package system

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import coil.Coil
import cz.garrimex.sazkabet.R
import com.google.android.material.card.MaterialCardView
import cz.garrimex.sazkabet.betting.placebet.PlaceBetListener
import cz.garrimex.sazkabet.main.MainActivityViewModel
import cz.garrimex.sazkabet.navigation.eventqueue.bonus.BonusDialog
import cz.garrimex.sazkabet.navigation.eventqueue.popupbanner.PopupBannerDialog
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
import stubs.server.StubServer
import user.UserRun

/**
 * Popups of the app-event queue over the main screen: the snackbar of a placed bet, with its
 * action to the bet; the notifications onboarding, whose consent asks Android for the
 * notification permission; after a login, the marketing popup banner and the bonus of
 * the player's bonus policy, each opening its link.
 */
@RunWith(AppTestRunner::class)
class PopupsTest {

    @Suppress("UNCHECKED_CAST")
    private fun content() = StubServer.state.content.raw as MutableMap<String, Any?>

    private fun find(view: View, what: (View) -> Boolean): View? = when {
        what(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), what) }
        else -> null
    }

    /** A logged-in player, the cookie bar of the first start accepted so the queue goes on. */
    private fun loggedIn(): Activity = UserRun.loggedIn(answerNotifications = false).also {
        ViewModelProvider(it as FragmentActivity)[MainActivityViewModel::class.java].acceptAll()
    }

    /** Waits for a dialog; the notifications onboarding, which the queue may show first, is answered "maybe later". */
    private fun waitPast(main: Activity, shown: (Fragment?) -> Boolean) = AppRun.pumpUntil(40) {
        if (AppRun.shownFragment(main) is NotificationsOnboardingFragment) UserRun.notificationsLater(main)
        shown(UserRun.shown(main))
    }

    private fun opened(activity: Activity): Intent? {
        var next: Intent? = null
        AppRun.pumpUntil { next = shadowOf(activity).nextStartedActivity; next?.action == Intent.ACTION_VIEW }
        return next
    }

    @After
    fun forgetTheAppsImageLoader() {
        // Coil keeps the first app's image loader for the whole run; each test starts a new app.
        Coil.reset()
        StubServer.start()
        content()["popups"] = emptyList<Any>()
        content()["bonusBanners"] = emptyList<Any>()
    }

    @Test
    fun aLoggedInPlayerSeesTheRunningPopupBannerWhichOpensItsLink() {
        StubServer.start()
        val link = "https://example.test/akce"
        content()["popups"] = listOf(mapOf("id" to "pb-1", "image" to "popup.png", "link" to link))
        val main = loggedIn()
        assertTrue(waitPast(main) { it is PopupBannerDialog })
        val banner = UserRun.shown(main) as PopupBannerDialog
        AppRun.show("popup-banner", main)

        find(banner.dialog!!.window!!.decorView) { it is MaterialCardView }!!.performClick()
        assertEquals(link, opened(main)?.dataString)
        assertTrue(AppRun.pumpUntil { UserRun.shown(main) !is PopupBannerDialog })
    }

    @Test
    fun aLoggedInPlayerIsOfferedTheBonusOfHisPolicy() {
        StubServer.start()
        val link = "https://example.test/bonus"
        content()["bonusBanners"] = listOf(mapOf("bonusPolicyId" to 1, "type" to "PlayerPopups", "set" to "A", "linkType" to "E",
            "image" to "bonus.png", "targetUrl" to link, "positive" to "Chci bonus", "negative" to "Teď ne"))
        val main = loggedIn()
        assertTrue(waitPast(main) { it is BonusDialog })
        val bonus = UserRun.shown(main) as BonusDialog
        assertTrue(UserRun.waitFor(main, "Chci bonus"))
        AppRun.show("bonus", main)

        find(bonus.dialog!!.window!!.decorView) { it is Button && it.text.toString() == "Chci bonus" }!!.performClick()
        assertEquals(link, opened(main)?.dataString)
        assertTrue(AppRun.pumpUntil { UserRun.shown(main) !is BonusDialog })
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
