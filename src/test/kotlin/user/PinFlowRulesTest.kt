package user

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import cz.garrimex.sazkabet.user.biometry.BiometryViewModel
import cz.garrimex.sazkabet.user.model.enums.PriveVikFlowType
import cz.garrimex.sazkabet.user.redirection.simplelogin.SimpleLoginRedirectionViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import android.app.Application
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The PIN flows' rules: a PIN change or a biometry setup starts with the current
 * PIN's check, the onboarding goes straight to its offer; finishing the biometry step shows the
 * flow's message and moves on, and a PIN change never reaches that step.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PinFlowRulesTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The ViewModel's LiveData hand out their value to an observer, as the screen watches them. */
    private val <T> LiveData<T>.current: T?
        get() {
            val observer = Observer<T> {}
            observeForever(observer)
            return value.also { removeObserver(observer) }
        }

    private fun redirect(flowType: PriveVikFlowType): Pair<PriveVikFlowType?, Unit?> {
        val viewModel = SimpleLoginRedirectionViewModel(SavedStateHandle(mapOf("flowType" to flowType)))
        idle()
        return viewModel.flowTypes.current?.getContentIfNotHandled() to viewModel.completions.current?.getContentIfNotHandled()
    }

    @Test
    fun eachFlowStartsWhereItShould() {
        assertEquals(PriveVikFlowType.CHANGE_PIN to null, redirect(PriveVikFlowType.CHANGE_PIN))
        assertEquals(PriveVikFlowType.BIOMETRY to null, redirect(PriveVikFlowType.BIOMETRY))
        assertEquals(null to Unit, redirect(PriveVikFlowType.ONBOARDING))
    }

    private fun biometry(flowType: PriveVikFlowType) =
        BiometryViewModel(SavedStateHandle(mapOf("password" to "2580", "flowType" to flowType)))

    @Test
    fun finishingTheBiometryStep() {
        val onboarding = biometry(PriveVikFlowType.ONBOARDING)
        onboarding.completeSetup()
        idle()
        assertEquals(Unit, onboarding.onboardingEvents.current?.getContentIfNotHandled())
        assertNull(onboarding.biometryErrors.current)
        assertEquals(Unit, onboarding.continueEvents.current?.getContentIfNotHandled())

        val fromSettings = biometry(PriveVikFlowType.BIOMETRY)
        fromSettings.completeSetup()
        idle()
        assertNull(fromSettings.onboardingEvents.current)
        assertEquals(Unit, fromSettings.continueEvents.current?.getContentIfNotHandled())

        assertThrows(IllegalStateException::class.java) { biometry(PriveVikFlowType.CHANGE_PIN).completeSetup() }
    }
}
