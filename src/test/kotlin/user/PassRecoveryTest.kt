package user

import android.view.View
import android.widget.EditText
import cz.garrimex.sazkabet.R
import cz.garrimex.sazkabet.user.passrecovery.PassRecoveryFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRun
import start.AppTestRunner

/**
 * The password recovery: send stays off until the e-mail is valid; no server the app
 * talks to recovers a password, so sending shows the error and the screen stays.
 */
@RunWith(AppTestRunner::class)
class PassRecoveryTest {

    @Test
    fun sendShowsThatTheAppCannotRecoverThePassword() {
        val activity = AppRun.main().get()
        AppRun.navigate(activity, R.id.passRecoveryDestination)
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is PassRecoveryFragment })
        val root = AppRun.shownFragment(activity)!!.requireView()
        val email = root.findViewById<EditText>(R.id.pass_recovery_email)
        val send = root.findViewById<View>(R.id.pass_recovery_send)
        email.setText("tester@example")
        AppRun.pumpUntil(2) { false }
        assertFalse(send.isEnabled)
        email.setText("tester@example.cz")
        assertTrue(AppRun.pumpUntil { send.isEnabled })
        send.performClick()
        assertTrue(UserRun.waitFor(activity, activity.getString(R.string.error_description_unknown)))
        assertTrue(AppRun.shownFragment(activity) is PassRecoveryFragment)
    }
}
