package user

import cz.garrimex.sazkabet.R
import cz.garrimex.sazkabet.settings.ui.consentdialog.ConsentDialogFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRun
import start.AppTestRunner
import stubs.server.StubServer

/** The consent dialog: the player's consent to web marketing is kept by the consents' server, and the dialog leaves. */
@RunWith(AppTestRunner::class)
class ConsentDialogTest {

    @Test
    fun consentIsGivenAndTheDialogLeaves() {
        val activity = UserRun.loggedIn()
        StubServer.state.consents.remove("webmarketing")
        AppRun.navigate(activity, R.id.consentDialogDestination)
        assertTrue(AppRun.pumpUntil { UserRun.shown(activity) is ConsentDialogFragment })
        UserRun.clickView(activity, activity.getString(R.string.consent_dialog_confirm))
        assertTrue(AppRun.pumpUntil { StubServer.state.consents["webmarketing"] == true })
        assertTrue(AppRun.pumpUntil { UserRun.shown(activity) !is ConsentDialogFragment })
    }
}
