/*
 * Drives the settings hub of a freshly started, logged-out app: each test navigates to the hub,
 * waits for an entry's title to show, clicks through to a sub-screen and checks which fragment is
 * shown. Between sub-screens, the back dispatcher returns to the hub, and a short idle pump lets
 * that settle before the next click. Titles are looked up from the string resources, so the tests
 * follow the app's texts. The second test ends by taking the activity through pause, stop and
 * destroy.
 */
package user

import cz.garrimex.sazkabet.R
import cz.garrimex.sazkabet.settings.consents.ConsentsSettingsFragment
import cz.garrimex.sazkabet.settings.moreinfo.MoreInfoFragment
import cz.garrimex.sazkabet.settings.notifications.NotificationsSettingsFragment
import cz.garrimex.sazkabet.settings.theme.ThemeSettingsFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRun
import start.AppTestRunner

/**
 * The settings hub, logged out without the PIN security, opens the theme choice and
 * the more-info page, the notifications and the consents.
 */
@RunWith(AppTestRunner::class)
class SettingsTest {

    @Test
    fun settingsOpenTheThemeAndMoreInfo() {
        val main = AppRun.main()
        val activity = main.get()
        AppRun.navigate(activity, R.id.settingsDestination)
        assertTrue(UserRun.waitFor(activity, activity.getString(R.string.theme_title)))
        // The PIN security entry's title must be absent, since with no PIN set up while logged out
        // the hub leaves that entry out.
        assertFalse(UserRun.texts(activity).contains(activity.getString(R.string.prive_vik_title)))
        AppRun.show("settings", activity)
        UserRun.clickText(activity, activity.getString(R.string.theme_title))
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is ThemeSettingsFragment })
        // Checks the theme screen's content, not just its fragment, by waiting for the literal
        // text of one of its options.
        assertTrue(UserRun.waitFor(activity, "Tmavý"))
        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        // The condition never holds, so this only runs the main loop out its time, letting the
        // back navigation land on the hub before its next title is clicked.
        AppRun.pumpUntil(2) { false }
        UserRun.clickText(activity, activity.getString(R.string.more_info_title))
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is MoreInfoFragment })
    }

    @Test
    fun settingsOpenTheNotificationsAndConsents() {
        val main = AppRun.main()
        val activity = main.get()
        AppRun.navigate(activity, R.id.settingsDestination)
        assertTrue(UserRun.waitFor(activity, activity.getString(R.string.notifications_title)))
        UserRun.clickText(activity, activity.getString(R.string.notifications_title))
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is NotificationsSettingsFragment })
        assertTrue(UserRun.waitFor(activity, activity.getString(R.string.notifications_marketing_title)))
        AppRun.show("settings-notifications", activity)
        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        AppRun.pumpUntil(2) { false }
        UserRun.clickText(activity, activity.getString(R.string.consents_title))
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is ConsentsSettingsFragment })
        AppRun.show("settings-consents", activity)
        // The player leaves the app: its screens stop, so nothing of theirs goes on into the next start.
        main.pause().stop().destroy()
    }
}
