/*
 * Turns the outcomes of the enrollment screen into one-shot LiveData events for BiometryFragment,
 * exposing each private MutableLiveData only through a read-only view. Arguments are read once
 * from the SavedStateHandle when the view model is created, so a missing password or flowType
 * makes construction fail. completeSetup and notifyContinue both end with a continue event.
 */
package cz.garrimex.sazkabet.user.biometry

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import cz.garrimex.sazkabet.user.model.enums.PriveVikFlowType
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent
import ui.event.setUnitEvent

class BiometryViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    private val continueTrigger = MutableLiveData<Event<Unit>>()
    val continueEvents = continueTrigger.asLiveData()
    private val passwordTrigger = MutableLiveData<Event<String>>()
    val passwordEvents = passwordTrigger.asLiveData()
    private val onboardingTrigger = MutableLiveData<Event<Unit>>()
    val onboardingEvents = onboardingTrigger.asLiveData()
    private val biometryErrorTrigger = MutableLiveData<Event<Unit>>()
    val biometryErrors = biometryErrorTrigger.asLiveData()

    private val args = BiometryFragmentArgs.fromSavedStateHandle(savedStateHandle)
    private val flowType = args.flowType
    private val password = args.password

    /**
     * Only the ONBOARDING flow gets an event from here; the other flows pass through silently.
     */
    private fun triggerOnboardingEvent() {
        if (flowType == PriveVikFlowType.ONBOARDING) {
            onboardingTrigger.postUnitEvent()
        }
    }

    /**
     * For CHANGE_PIN the throw comes before any event is emitted, so no continue event follows.
     */
    fun completeSetup() {
        when (flowType) {
            PriveVikFlowType.ONBOARDING -> onboardingTrigger.setUnitEvent()
            PriveVikFlowType.CHANGE_PIN -> throw IllegalStateException("Biometry fragment should not be in $flowType")
            PriveVikFlowType.BIOMETRY -> biometryErrorTrigger.setUnitEvent()
        }
        continueTrigger.postUnitEvent()
    }

    fun notifyContinue() {
        triggerOnboardingEvent()
        continueTrigger.postUnitEvent()
    }

    /**
     * Assigning value directly requires the main thread; the fragment answers this event by
     * opening the biometric prompt with the password.
     */
    fun emitPassword() {
        passwordTrigger.value = Event(password)
    }
}
