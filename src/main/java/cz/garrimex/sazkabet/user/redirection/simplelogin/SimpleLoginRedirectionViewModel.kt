/*
 * Reads the flowType argument from saved state on creation and turns it into one event. Biometry
 * and PIN change produce a flow-type event, and onboarding produces a completion event. The
 * fragment observes both streams and navigates accordingly.
 */
package cz.garrimex.sazkabet.user.redirection.simplelogin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import cz.garrimex.sazkabet.user.model.enums.PriveVikFlowType
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent

class SimpleLoginRedirectionViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * This throws during construction when flowType is missing or null, so the view model never
     * exists without a flow type.
     */
    private val args: SimpleLoginRedirectionFragmentArgs =
        SimpleLoginRedirectionFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private val flowTypeSource = MutableLiveData<Event<PriveVikFlowType>>()
    val flowTypes: LiveData<Event<PriveVikFlowType>> = flowTypeSource.asLiveData()

    private val completionSource = MutableLiveData<Event<Unit>>()
    val completions: LiveData<Event<Unit>> = completionSource.asLiveData()

    init {
        emitFlowType()
    }

    // Biometry and PIN change go on to the PIN check; onboarding completes right away.
    private fun emitFlowType() {
        when (args.flowType) {
            // Assigning value sets the event at once and must happen on the main thread; the
            // onboarding branch goes through postUnitEvent instead.
            PriveVikFlowType.BIOMETRY, PriveVikFlowType.CHANGE_PIN -> flowTypeSource.value = Event(args.flowType)
            PriveVikFlowType.ONBOARDING -> completionSource.postUnitEvent()
        }
    }
}
