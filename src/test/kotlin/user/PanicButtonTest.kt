package user

import android.widget.EditText
import cz.garrimex.sazkabet.R
import cz.garrimex.sazkabet.user.panicbutton.countdown.CountdownFragment
import cz.garrimex.sazkabet.user.panicbutton.intro.ExclusionIntroFragment
import cz.garrimex.sazkabet.user.panicbutton.longexclusion.LongExclusionFragment
import cz.garrimex.sazkabet.user.panicbutton.otp.ExclusionOtpFragment
import cz.garrimex.sazkabet.user.panicbutton.permanentexclusion.PermanentExclusionFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRun
import start.AppTestRunner
import stubs.server.StubServer

/**
 * The panic button: a logged-in player's footer shows the time logged in
 * and opens the panic button; a player not yet excluded gets the intro, confirms it, is asked for
 * the one-time code sent to the e-mail, types it and sees the exclusion's countdown; a longer
 * exclusion offers its periods, asks for a code again and replaces the first in the countdown. The
 * permanent exclusion, which the account offers where the limits are set on the web, asks for
 * the code too.
 */
@RunWith(AppTestRunner::class)
class PanicButtonTest {

    @After
    fun clearExclusions() = StubServer.state.exclusions.clear()

    @Test
    fun panicButtonExcludesWithTheOneTimeCode() {
        val activity = UserRun.loggedIn()
        val footer = activity.findViewById<android.view.View>(res.R.id.view_main_warning_bg)
        assertTrue(AppRun.pumpUntil { footer.isShown && UserRun.texts(activity).any { it.startsWith("Logged in for ") } })
        val start = AppRun.shownFragment(activity)!!.javaClass
        footer.performClick()
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is ExclusionIntroFragment })
        assertTrue(UserRun.waitFor(activity, "Okamžitě se vyloučíte ze hry na 48 hodin."))
        UserRun.clickText(activity, "Rozumím, že vyloučení nelze zrušit.")
        UserRun.clickText(activity, "VYLOUČIT SE")
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is ExclusionOtpFragment })
        assertTrue(UserRun.waitFor(activity, "Kód jsme poslali"))
        AppRun.show("panic-otp", activity)
        confirmCode(activity)
        assertTrue(UserRun.waitFor(activity, "Jste vyloučeni ze hry."))
        AppRun.show("panic-countdown", activity)
        // Confirming the countdown leaves the panic flow for the screen it started from; the
        // button opens the countdown again.
        confirmCountdown(activity, start)
        footer.performClick()
        assertTrue(UserRun.waitFor(activity, "Jste vyloučeni ze hry."))
        UserRun.clickText(activity, "PRODLOUŽIT")
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is LongExclusionFragment })
        assertTrue(UserRun.waitFor(activity, "30 dní"))
        UserRun.clickText(activity, "30 dní")
        UserRun.clickText(activity, "VYLOUČIT SE")
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is ExclusionOtpFragment })
        // The prolonged exclusion replaces the first: 29 whole days left, not the first's one.
        confirmCode(activity)
        assertTrue(AppRun.pumpUntil { "29" in UserRun.texts(activity) })
        confirmCountdown(activity, start)
    }

    private fun confirmCountdown(activity: android.app.Activity, start: Class<*>) {
        UserRun.clickText(activity, "Rozumím")
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity)?.javaClass == start })
    }

    /** Types the one-time code into the shown code screen, confirms it and waits for the countdown. */
    private fun confirmCode(activity: android.app.Activity) {
        AppRun.shownFragment(activity)!!.requireView()
            .findViewById<EditText>(cz.garrimex.sazkabet.core.R.id.edit_otp_sms).setText("123456")
        AppRun.pumpUntil(2) { false }
        UserRun.clickText(activity, "Potvrdit")
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is CountdownFragment })
    }

    @Test
    fun permanentExclusionFromTheAccountAsksForTheCode() {
        val activity = UserRun.loggedIn()
        AppRun.navigate(activity, R.id.accountDestination)
        val action = activity.getString(R.string.my_account_permanent_exclusion)
        assertTrue(UserRun.waitFor(activity, action))
        UserRun.clickText(activity, action)
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is PermanentExclusionFragment })
        assertTrue(UserRun.waitFor(activity, "Trvale se vyloučíte ze hry."))
        UserRun.clickText(activity, "Rozumím, že vyloučení je trvalé.")
        UserRun.clickText(activity, "VYLOUČIT SE TRVALE")
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is ExclusionOtpFragment })
    }
}
