package user

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import cz.garrimex.sazkabet.user.passreset.PasswordResetFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRun
import start.AppTestRunner
import stubs.server.StubServer

/**
 * The password reset: a player whose password must be changed is sent from the login to
 * the reset screen, types the new password twice and the code sent to the phone, and is logged in
 * with the new password.
 */
@RunWith(AppTestRunner::class)
class PasswordResetTest {

    @After
    fun restoreThePassword() {
        StubServer.state.password = StubServer.state.data.player.password
        StubServer.state.passwordResetDue = false
    }

    private fun <T : View> views(view: View, type: Class<T>): List<T> = when {
        type.isInstance(view) -> listOf(type.cast(view)!!)
        view is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it), type) }
        else -> emptyList()
    }

    @Test
    fun aPlayerDueForAResetLogsInWithTheNewPassword() {
        StubServer.start()
        StubServer.state.passwordResetDue = true
        val activity = UserRun.loginScreen()
        val before = StubServer.state.sessions.size
        UserRun.logIn(activity, "tester", "Heslo123")
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is PasswordResetFragment })
        val root = AppRun.shownFragment(activity)!!.requireView()
        // Two quick taps on resend: the second countdown keeps resend hidden while it runs.
        val resend = views(root, android.widget.Button::class.java).last()
        resend.performClick()
        resend.performClick()
        AppRun.pumpUntil(2) { false }
        assertFalse(resend.isShown)
        // The new password, then its confirmation; the code from the text message.
        val (password, confirmation) = views(root, TextInputEditText::class.java).take(2)
        password.setText("Nove1234")
        confirmation.setText("Jine1234")
        root.findViewById<EditText>(cz.garrimex.sazkabet.core.R.id.edit_otp_sms).setText("123456")
        AppRun.pumpUntil(2) { false }
        // A confirmation that differs leaves the submit button off.
        val submit = views(root, MaterialButton::class.java).first()
        assertFalse(submit.isEnabled)
        confirmation.setText("Nove1234")
        assertTrue(AppRun.pumpUntil { submit.isEnabled })
        AppRun.show("password-reset", activity)
        submit.performClick()
        assertTrue(AppRun.pumpUntil { StubServer.state.sessions.size > before && AppRun.shownFragment(activity) !is PasswordResetFragment })
        assertEquals("Nove1234", StubServer.state.password)
    }
}
