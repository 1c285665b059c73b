package user

import cz.garrimex.sazkabet.R
import cz.garrimex.sazkabet.user.panicbutton.intro.ExclusionIntroFragment
import cz.garrimex.sazkabet.user.panicbutton.otp.ExclusionOtpFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRun
import start.AppTestRunner

/**
 * The panic button (jobs O1, O2, O5): a player not yet excluded gets the intro, confirms it and is
 * asked for the one-time code sent to the e-mail.
 */
@RunWith(AppTestRunner::class)
class PanicButtonTest {

    @Test
    fun panicButtonAsksForTheOneTimeCode() {
        val activity = UserRun.loggedIn()
        AppRun.navigate(activity, R.id.PANIC)
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is ExclusionIntroFragment })
        assertTrue(UserRun.waitFor(activity, "Okamžitě se vyloučíte ze hry na 48 hodin."))
        UserRun.clickText(activity, "Rozumím, že vyloučení nelze zrušit.")
        UserRun.clickText(activity, "VYLOUČIT SE")
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is ExclusionOtpFragment })
        assertTrue(UserRun.waitFor(activity, "Kód jsme poslali"))
        AppRun.show("panic-otp", activity)
    }
}
