package system

import android.app.Application
import android.hardware.biometrics.BiometricManager
import app.auth.PromptData
import app.di.AppComponent
import app.di.AppGraph
import app.di.mainGraph
import coil.Coil
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import start.AppRun
import start.AppTestRunner
import stubs.server.StubServer
import user.UserRun

/**
 * The biometric quick login: a logged-out player whose device holds a PIN activation with
 * biometry is offered the device's biometric prompt as the main screen resumes; the accepted prompt
 * logs him in.
 */
/** The running app's object graph, which its component hands on to. */
internal fun appGraph(app: Application): AppGraph {
    val component = (app as GeneratedComponentManager<*>).generatedComponent()
    return AppComponent::class.java.getDeclaredField("graph").apply { isAccessible = true }.get(component) as AppGraph
}

@RunWith(AppTestRunner::class)
class BiometryPromptTest {

    @After
    fun forgetTheAppsImageLoader() {
        // Coil keeps the first app's image loader for the whole run; each test starts a new app.
        Coil.reset()
    }

    /**
     * A player who logged in, set his PIN and added biometry (through the app's own PIN objects, as
     * the PIN and biometry screens do), then logged out.
     */
    private fun biometryActivatedAndLoggedOut(app: Application) {
        val activity = UserRun.loggedIn()
        val pin = appGraph(app).mainGraph
        val screen = AppRun.shownFragment(activity)!!
        runBlocking {
            pin.priveVik.login("700123", UserRun.session())
            pin.priveVik.validatePassword("2580")
            pin.priveVikService.enrollBiometry(PromptData("2580", app, screen, "Biometrie", "Přihlášení otiskem"))
            pin.userRepository.logout()
        }
    }

    @Test
    fun aLoggedOutPlayerWithBiometryIsOfferedThePromptThatLogsHimIn() {
        val context = RuntimeEnvironment.getApplication()
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        biometryActivatedAndLoggedOut(context)

        val main = AppRun.main().get()
        assertTrue(AppRun.pumpUntil { ShadowBiometricPrompt.getCurrentPrompt() != null })
        AppRun.show("biometry-prompt", main)

        val before = StubServer.state.sessions.size
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        assertTrue(AppRun.pumpUntil { StubServer.state.sessions.size > before })
    }
}
