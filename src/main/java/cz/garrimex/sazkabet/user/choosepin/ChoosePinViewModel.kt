/*
 * Runs a two-step PIN entry. The view pushes each partial PIN into pinInput, and a coroutine
 * started in init acts only once the text reaches four characters. The first full PIN is stored
 * and checked for strength, and the second must match it. After a match, the flow type from the
 * navigation arguments decides whether the PIN is validated as new or replaces the old one.
 * Results reach the view as one-shot events, while the title and mismatch flag are observable
 * state.
 */
package cz.garrimex.sazkabet.user.choosepin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cz.garrimex.sazkabet.user.model.enums.ChoosePinTitle
import cz.garrimex.sazkabet.user.model.enums.PriveVikFlowType
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import app.biometric.PinStrength
import app.privevik.PriveVik

class ChoosePinViewModel(
    savedStateHandle: SavedStateHandle,
    private val priveVik: PriveVik
) : ViewModel() {

    companion object {
        const val PIN_LENGTH = 4
    }

    private val args = ChoosePinFragmentArgs.fromSavedStateHandle(savedStateHandle)
    private val flowType: PriveVikFlowType = args.flowType
    private val currentPin: String? = args.oldPassword
    /**
     * A null value means the next full PIN is the first entry; a non-null value means the next one
     * is the confirmation.
     */
    private var firstPin: String? = null
    /**
     * A StateFlow starts empty and ignores a value equal to its current one, so sending the same
     * four digits twice in a row triggers only one check.
     */
    private val pinInput = MutableStateFlow("")

    private val weakPinEvent = MutableLiveData<Event<Unit>>()
    val weakPinEvents = weakPinEvent.asLiveData()

    private val pinErrorEvent = MutableLiveData<Event<Boolean>>()
    val pinErrorEvents = pinErrorEvent.asLiveData()

    private val resetEvent = MutableLiveData<Event<Unit>>()
    val resetEvents = resetEvent.asLiveData()

    private val pinConfirmedEvent = MutableLiveData<Event<Pair<String, PriveVikFlowType>>>()
    val pinConfirmedEvents = pinConfirmedEvent.asLiveData()

    private val pinInvalidEvent = MutableLiveData<Event<Unit>>()
    val pinInvalidEvents = pinInvalidEvent.asLiveData()

    private val changeSuccessEvent = MutableLiveData<Event<Unit>>()
    val changeSuccessEvents = changeSuccessEvent.asLiveData()

    val titleState = MutableLiveData(ChoosePinTitle.CHOOSE)

    val pinMismatchState = MutableLiveData(false)

    init {
        initPinChecking()
    }

    private fun initPinChecking() {
        viewModelScope.launch {
            // For example, "123" is filtered out and "1234" is handled; longer text is ignored as
            // well.
            pinInput.filter { it.length == PIN_LENGTH }.collect { onPinEntered(it) }
        }
    }

    private fun onFirstPinEntered(pin: String) {
        // The PIN is stored before the strength check, so a weak PIN stays pending until
        // onPinAcceptedResult keeps or clears it.
        firstPin = pin
        if (priveVik.authenticateWithPin(pin) == PinStrength.WEAK_PIN) {
            weakPinEvent.postUnitEvent()
        } else {
            pinErrorEvent.value = Event(false)
            titleState.value = ChoosePinTitle.VALIDATE
        }
    }

    private fun onPinEntered(pin: String) {
        // The flag is reset on every full entry so that an earlier mismatch highlight does not
        // carry over.
        pinMismatchState.value = false
        if (firstPin == null) {
            onFirstPinEntered(pin)
        } else {
            confirmPin(pin)
        }
    }

    private fun confirmPin(pin: String) {
        if (pin == firstPin) {
            handlePinForFlow(pin)
        } else {
            // Clearing the first PIN makes the next full PIN count as a fresh first entry.
            firstPin = null
            pinMismatchState.value = true
            pinErrorEvent.value = Event(true)
            titleState.value = ChoosePinTitle.CHOOSE
        }
    }

    private fun handlePinForFlow(pin: String) {
        when (flowType) {
            PriveVikFlowType.ONBOARDING -> {
                // A PIN that fails validation is reported and the screen is left.
                if (priveVik.validatePassword(pin)) {
                    pinConfirmedEvent.value = Event(Pair(pin, flowType))
                } else {
                    pinInvalidEvent.postUnitEvent()
                    resetEvent.postUnitEvent()
                }
            }

            PriveVikFlowType.CHANGE_PIN -> {
                // This needs the old password from the arguments; if it is missing or the change
                // returns false, no event is posted.
                if (currentPin != null && priveVik.changePassword(currentPin, pin)) {
                    changeSuccessEvent.postUnitEvent()
                    resetEvent.postUnitEvent()
                }
            }

            // error throws IllegalStateException, so opening this screen in the biometry flow
            // crashes.
            PriveVikFlowType.BIOMETRY -> error("Choose pin fragment should not be in $flowType")
        }
    }

    fun updatePin(newPin: String) {
        pinInput.value = newPin
    }

    /**
     * Receives the user's answer to the weak-PIN warning. Accepting moves to confirmation and
     * keeps the weak PIN as firstPin; declining clears it so that entry starts over.
     */
    fun onPinAcceptedResult(hasAccepted: Boolean) {
        pinErrorEvent.value = Event(false)
        if (hasAccepted) {
            titleState.value = ChoosePinTitle.VALIDATE
        } else {
            firstPin = null
        }
    }
}
