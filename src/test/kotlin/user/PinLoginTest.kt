package user

import android.hardware.biometrics.BiometricManager
import cz.garrimex.sazkabet.R
import cz.garrimex.sazkabet.settings.privevik.PriveVikSettingsFragment
import cz.garrimex.sazkabet.user.biometry.BiometryFragment
import cz.garrimex.sazkabet.user.checkpin.CheckPinFragment
import cz.garrimex.sazkabet.user.choosepin.ChoosePinFragment
import cz.garrimex.sazkabet.user.myaccount.MyAccountFragment
import cz.garrimex.sazkabet.user.onboarding.OnboardingLoginFragment
import cz.garrimex.sazkabet.user.pindialog.WeakPinDialogFragment
import cz.garrimex.sazkabet.user.simplelogin.SimpleLoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowToast
import org.robolectric.RuntimeEnvironment
import start.AppRun
import start.AppTestRunner
import stubs.server.StubServer

/**
 * The PIN: after the first login the app offers a PIN; a
 * weak one asks first, a good one typed twice goes on to the biometry, which is switched on; after a
 * logout and a new start, the login opens the PIN login, a wrong PIN is refused and the PIN logs the
 * player in; the settings' security then changes the PIN, asking for the current one first; there
 * the biometry's switch turns the biometry off and the PIN's switch the PIN login.
 */
@RunWith(AppTestRunner::class)
class PinLoginTest {

    @Test
    fun pinSetAfterLoginLogsInAtTheNextStartAndIsChanged() {
        val context = RuntimeEnvironment.getApplication()
        val activity = UserRun.loggedIn()
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is OnboardingLoginFragment })
        UserRun.clickView(activity, context.getString(R.string.onboarding_pin_create))
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is ChoosePinFragment })
        UserRun.typePin(activity, "1111")
        assertTrue(AppRun.pumpUntil { UserRun.shown(activity) is WeakPinDialogFragment })
        UserRun.clickView(activity, context.getString(R.string.weak_pin_change))
        assertTrue(AppRun.pumpUntil { UserRun.shown(activity) is ChoosePinFragment })
        choosePinWithBiometry(activity)
        AppRun.navigate(activity, R.id.accountDestination)
        AppRun.pumpUntil { AppRun.shownFragment(activity) is MyAccountFragment }
        val session = UserRun.session()
        activity.findViewById<android.view.View>(R.id.myAccountLogout).performClick()
        assertTrue(AppRun.pumpUntil { session !in StubServer.state.sessions })

        // The next start, with the biometry off: the PIN alone logs in.
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        val main = AppRun.main()
        AppRun.openDeepLink(main, "exampleapp://home/login")
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(main.get()) is SimpleLoginFragment })
        AppRun.show("pin-login", main.get())
        val before = StubServer.state.sessions.size
        // A wrong PIN is refused: the server counts the attempt, no session starts, the PIN login stays.
        UserRun.typePin(main.get(), "2581")
        assertTrue(AppRun.pumpUntil { StubServer.state.pinFailures == 1 })
        assertEquals(before, StubServer.state.sessions.size)
        assertTrue(AppRun.shownFragment(main.get()) is SimpleLoginFragment)
        UserRun.typePin(main.get(), "2580")
        assertTrue(AppRun.pumpUntil { StubServer.state.sessions.size > before })

        // The settings' security: change the PIN with the current one first.
        AppRun.navigate(main.get(), R.id.settingsDestination)
        assertTrue(UserRun.waitFor(main.get(), context.getString(R.string.prive_vik_title)))
        UserRun.clickText(main.get(), context.getString(R.string.prive_vik_title))
        assertTrue(UserRun.waitFor(main.get(), context.getString(R.string.action_button_title)))
        AppRun.show("pin-settings", main.get())
        AppRun.pumpUntil(2) { false }
        UserRun.clickText(main.get(), context.getString(R.string.action_button_title))
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(main.get()) is CheckPinFragment })
        UserRun.typePin(main.get(), "2580")
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(main.get()) is ChoosePinFragment })
        UserRun.typePin(main.get(), "1357")
        UserRun.typePin(main.get(), "1357")
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(main.get()) !is ChoosePinFragment })
        assertEquals(context.getString(R.string.pin_change_success), ShadowToast.getTextOfLatestToast())
        // The changed PIN leaves the flow: back on the security settings, not on the current-PIN check.
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(main.get()) is PriveVikSettingsFragment })
    }

    @Test
    fun securitySwitchesEachTurnOffTheirOwn() {
        val context = RuntimeEnvironment.getApplication()
        val activity = UserRun.loggedIn()
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is OnboardingLoginFragment })
        UserRun.clickView(activity, context.getString(R.string.onboarding_pin_create))
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is ChoosePinFragment })
        choosePinWithBiometry(activity)
        AppRun.navigate(activity, R.id.settingsDestination)
        assertTrue(UserRun.waitFor(activity, context.getString(R.string.prive_vik_title)))
        UserRun.clickText(activity, context.getString(R.string.prive_vik_title))
        val startup = context.getString(R.string.third_toggle_title)
        assertTrue(UserRun.waitFor(activity, startup))
        // The biometry's switch turns the biometry off (and the offer at start with it); the PIN stays.
        val biometry = listOf(R.string.biometry_fingerprint_title, R.string.biometry_face_title, R.string.biometry_default_title)
            .map(context::getString).first { it in UserRun.texts(activity) }
        UserRun.clickText(activity, biometry)
        assertTrue(AppRun.pumpUntil { startup !in UserRun.texts(activity) })
        assertTrue(UserRun.texts(activity).containsAll(listOf(biometry, context.getString(R.string.action_button_title))))
        // The PIN's switch turns the PIN login off: no PIN to change, no biometry over it.
        UserRun.clickText(activity, context.getString(R.string.first_toggle_title))
        assertTrue(AppRun.pumpUntil { context.getString(R.string.action_button_title) !in UserRun.texts(activity) })
    }

    /** The PIN's offer after the login shows its two buttons apart: a finger on "set a PIN" opens the PIN's choice. */
    @Test
    fun offersCreateTappedWhereItShowsOpensThePinChoice() {
        val activity = UserRun.loggedIn()
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is OnboardingLoginFragment })
        val create = ArrayList<android.view.View>().also {
            activity.window.decorView.findViewsWithText(it, activity.getString(R.string.onboarding_pin_create), android.view.View.FIND_VIEWS_WITH_TEXT)
        }.single()
        AppRun.tap(activity, create)
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is ChoosePinFragment })
    }

    /** The PIN's offer after the login asks its question, and the weak PIN's dialog says why it asks. */
    @Test
    fun offerAndWeakPinsDialogSayWhatTheyAsk() {
        val activity = UserRun.loggedIn()
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is OnboardingLoginFragment })
        AppRun.show("pin-offer", activity)
        assertTrue(UserRun.texts(activity).containsAll(listOf(R.string.onboarding_pin_title, R.string.onboarding_pin_subtitle).map(activity::getString)))
        UserRun.clickView(activity, activity.getString(R.string.onboarding_pin_create))
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is ChoosePinFragment })
        UserRun.typePin(activity, "1111")
        assertTrue(AppRun.pumpUntil { UserRun.shown(activity) is WeakPinDialogFragment })
        val dialog = (UserRun.shown(activity) as WeakPinDialogFragment).dialog!!.window!!.decorView
        android.graphics.Bitmap.createBitmap(dialog.width, dialog.height, android.graphics.Bitmap.Config.ARGB_8888).also {
            dialog.draw(android.graphics.Canvas(it))
            java.io.File("target/start/weak-pin.png").outputStream().use { out -> it.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out) }
        }
        assertTrue(AppRun.texts(dialog).containsAll(listOf(R.string.weak_pin_title, R.string.weak_pin_subtitle).map(activity::getString)))
    }

    /** On the PIN choice: a good PIN typed twice, then the biometry switched on. */
    private fun choosePinWithBiometry(activity: android.app.Activity) {
        UserRun.typePin(activity, "2580")
        UserRun.typePin(activity, "2580")
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is BiometryFragment })
        AppRun.show("pin-biometry", activity)
        UserRun.clickView(activity, UserRun.texts(activity).first { it.startsWith("Biometry button") })
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) !is BiometryFragment })
    }
}
