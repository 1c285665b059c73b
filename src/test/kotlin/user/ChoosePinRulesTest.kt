/*
 * Tests ChoosePinViewModel directly under Robolectric, with a real PriveVik built from the app's
 * modules and logged in for a fixed player, and with no activity. Each step types a PIN through
 * updatePin and idles the main looper. Events are then read once through the current helper, and
 * state LiveData is read directly. Order matters: a first entry moves the title to VALIDATE and an
 * equal second one confirms. A PriveVik password check done before any screen sets the PIN the
 * activation later accepts.
 */
package user

import android.app.Application
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import app.config2.ConfigurationModule
import app.config2.GarrimexModule
import app.privevik.PriveVik
import cz.garrimex.sazkabet.user.choosepin.ChoosePinViewModel
import cz.garrimex.sazkabet.user.model.enums.ChoosePinTitle
import cz.garrimex.sazkabet.user.model.enums.PriveVikFlowType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Choosing a new PIN: a weak PIN asks first and, when declined, is forgotten; the
 * PIN is typed twice and a different second one starts over; the onboarding keeps a valid PIN
 * also on a device without biometry and reports one the activation refuses; a PIN change needs the
 * current PIN.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChoosePinRulesTest {

    /**
     * Runs before the property initializers below, so the biometric shadow already reports no
     * biometry when PriveVik is created.
     */
    init {
        // A device without biometry.
        Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
    }

    /**
     * JUnit builds a new instance per test, so each test gets its own PriveVik, logged in with
     * runBlocking before any view model uses it.
     */
    private val priveVik: PriveVik = GarrimexModule.createPriveVikProvider(
        RuntimeEnvironment.getApplication(), ConfigurationModule.createSecretsProvider(),
    ).provideApi().also { runBlocking { it.login("700123", "session-1") } }

    /**
     * Reads a value through a short-lived observer, so a LiveData that fills only while observed
     * still yields it; null means nothing was posted.
     */
    private val <T> LiveData<T>.current: T?
        get() {
            val observer = Observer<T> {}
            observeForever(observer)
            return value.also { removeObserver(observer) }
        }

    /**
     * The saved-state map uses the screen's argument keys; oldPassword stays null outside a PIN
     * change.
     */
    private fun choosePin(flowType: PriveVikFlowType, oldPassword: String? = null) =
        ChoosePinViewModel(SavedStateHandle(mapOf("flowType" to flowType, "oldPassword" to oldPassword)), priveVik)

    /**
     * Clearing first makes each call a fresh entry even when the same PIN is typed twice; idling
     * after each update lets posted work finish before state is read.
     */
    private fun ChoosePinViewModel.type(pin: String) {
        updatePin("")
        shadowOf(Looper.getMainLooper()).idle()
        updatePin(pin)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aWeakPinAsksFirstAndADifferentSecondPinStartsOver() {
        val screen = choosePin(PriveVikFlowType.ONBOARDING)
        screen.type("1111")
        // Unit means the weak-PIN question fired; getContentIfNotHandled consumes it.
        assertEquals(Unit, screen.weakPinEvents.current?.getContentIfNotHandled())
        // Declining keeps the title on CHOOSE, so the weak PIN was dropped rather than carried to
        // validation.
        screen.onPinAcceptedResult(false)
        assertEquals(ChoosePinTitle.CHOOSE, screen.titleState.value)

        screen.type("2580")
        assertEquals(ChoosePinTitle.VALIDATE, screen.titleState.value)
        // A second entry that differs flags a mismatch, fires the error once and returns to
        // CHOOSE.
        screen.type("2581")
        assertEquals(true, screen.pinMismatchState.value)
        assertEquals(true, screen.pinErrorEvents.current?.getContentIfNotHandled())
        assertEquals(ChoosePinTitle.CHOOSE, screen.titleState.value)

        screen.type("2580")
        screen.type("2580")
        // The confirmation carries the PIN and the flow as a pair, and no invalid event may have
        // been posted.
        assertEquals("2580" to PriveVikFlowType.ONBOARDING, screen.pinConfirmedEvents.current?.getContentIfNotHandled())
        assertNull(screen.pinInvalidEvents.current)
    }

    @Test
    fun anOnboardingPinTheActivationRefusesIsReported() {
        // The activation's first checked password becomes its PIN, so a different one is refused.
        assertEquals(true, priveVik.validatePassword("2580"))
        // 1357 typed twice differs from 2580, which the activation holds: no confirmation, but one
        // invalid event and one reset.
        val screen = choosePin(PriveVikFlowType.ONBOARDING)
        screen.type("1357")
        screen.type("1357")
        assertNull(screen.pinConfirmedEvents.current)
        assertEquals(Unit, screen.pinInvalidEvents.current?.getContentIfNotHandled())
        assertEquals(Unit, screen.resetEvents.current?.getContentIfNotHandled())
    }

    @Test
    fun aPinChangeNeedsTheCurrentPin() {
        // The activation's first checked password becomes its PIN.
        assertEquals(true, priveVik.validatePassword("2580"))

        // A wrong current PIN blocks the change, so no success event is posted.
        val wrongOld = choosePin(PriveVikFlowType.CHANGE_PIN, oldPassword = "9713")
        wrongOld.type("1357")
        wrongOld.type("1357")
        assertNull(wrongOld.changeSuccessEvents.current)

        // With the current PIN the change succeeds, and the activation then accepts 1357.
        val change = choosePin(PriveVikFlowType.CHANGE_PIN, oldPassword = "2580")
        change.type("1357")
        change.type("1357")
        assertEquals(Unit, change.changeSuccessEvents.current?.getContentIfNotHandled())
        assertEquals(true, priveVik.validatePassword("1357"))
    }
}
