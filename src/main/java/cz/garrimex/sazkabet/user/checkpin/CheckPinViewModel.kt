/*
 * Drives a PIN-confirmation screen: digits from updatePin go into a state flow, and each
 * four-character value is checked by PriveVik. A correct PIN is emitted with the flow type from
 * the navigation arguments, on either the biometry or the change-PIN event stream. A wrong PIN or
 * a network failure refetches the remaining attempts instead. The attempt count is also fetched at
 * creation: zero logs the user out and emits reset and exit events, while 1 to 4 is published for
 * display. Results reach the UI as one-shot Event wrappers, and loading follows each verification
 * job.
 */
package cz.garrimex.sazkabet.user.checkpin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.NetworkException
import app.privevik.PriveVik
import app.user3.UserRepository
import app.viewstate.LoadingSource
import coroutines.safeLaunch
import cz.garrimex.sazkabet.user.model.enums.PriveVikFlowType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent

class CheckPinViewModel(
    savedStateHandle: SavedStateHandle,
    private val priveVik: PriveVik,
    private val userRepository: UserRepository
) : ViewModel(), LoadingSource {

    /**
     * The flow type is read once from the navigation arguments and decides, for the ViewModel's
     * whole life, which event stream receives a verified PIN.
     */
    private val navArgs = CheckPinFragmentArgs.fromSavedStateHandle(savedStateHandle)
    private val flowType = navArgs.flowType

    /**
     * Starts empty, so the first value the collector sees is ignored. A StateFlow drops an
     * assignment equal to its current value, so setting the same four digits again does not start
     * a second validation.
     */
    private val pinInput = MutableStateFlow("")

    val remainingAttempts = MutableLiveData<Int>()

    override val loading = MutableLiveData<Boolean>()

    private val loadingEvent = MutableLiveData<Event<Boolean>>()
    val loadingEventFlow: LiveData<Event<Boolean>> = loadingEvent.asLiveData()

    private val changePinEvent = MutableLiveData<Event<Pair<String, PriveVikFlowType>>>()
    val changePinEventFlow: LiveData<Event<Pair<String, PriveVikFlowType>>> = changePinEvent.asLiveData()

    private val biometryEvent = MutableLiveData<Event<Pair<String, PriveVikFlowType>>>()
    val biometryEventFlow: LiveData<Event<Pair<String, PriveVikFlowType>>> = biometryEvent.asLiveData()

    private val errorEvent = MutableLiveData<Event<Throwable>>()
    val errorEventFlow: LiveData<Event<Throwable>> = errorEvent.asLiveData()

    private val resetEvent = MutableLiveData<Event<Unit>>()
    val resetEventFlowValue: LiveData<Event<Unit>> = resetEvent.asLiveData()

    private val exitEvent = MutableLiveData<Event<Unit>>()
    val exitEventFlow: LiveData<Event<Unit>> = exitEvent.asLiveData()

    init {
        // The collector is launched before the attempt fetch, so PIN input is watched from
        // creation onward.
        startPinChecking()
        fetchRemainingAttempts()
    }

    private fun fetchRemainingAttempts() {
        viewModelScope.safeLaunch(
            execute = {
                val attempts = priveVik.fetchRemainingAttempts()
                handleRemainingAttempts(attempts)
            },
            `catch` = { error -> errorEvent.value = Event(error) }
        )
    }

    // No attempts left: the user is logged out and sent away from the screen
    private fun forceLogout() {
        viewModelScope.launch {
            // The user is logged out, the session is reset and the onboarding flag is set, one
            // after another, before the UI is told to reset and exit.
            userRepository.logout()
            priveVik.resetSession()
            priveVik.setOnboardingFlag()
            resetEvent.postUnitEvent()
            exitEvent.postUnitEvent()
        }
    }

    private fun emitPinResult(pin: String) {
        when (flowType) {
            PriveVikFlowType.BIOMETRY -> biometryEvent.value = Event(pin to flowType)
            PriveVikFlowType.CHANGE_PIN -> changePinEvent.value = Event(pin to flowType)
            PriveVikFlowType.ONBOARDING -> error("Check pin fragment should not be in $flowType")
        }
    }

    fun updatePin(newPin: String) {
        pinInput.value = newPin
    }

    private fun handleRemainingAttempts(remainingAttempts: Int?) {
        // For example, 0 forces a logout, 3 is posted, and 7 or null posts nothing.
        when (remainingAttempts) {
            STATUS_BLOCKED -> forceLogout()
            // Only a low number of remaining attempts is shown to the user
            else -> if (remainingAttempts in 1..4 && remainingAttempts != null) {
                this.remainingAttempts.postValue(remainingAttempts)
            }

        }
    }

    // Validates the PIN once all four digits have been entered
    private fun startPinChecking() {
        viewModelScope.launch {
            // The collect call keeps running until viewModelScope is cancelled. A new
            // four-character value starts a new validation.
            pinInput.collect { pinValue ->
                if (pinValue.length == 4) {
                    validatePin(pinValue)
                }
            }
        }
    }

    private fun handlePinCheckFailure(t: Throwable) {
        loadingEvent.value = Event(true)
        // Wrong-PIN and network failures refresh the attempt count instead of showing an error; a
        // count of 0 then logs the user out.
        if (t is CheckPinException || t is NetworkException) {
            fetchRemainingAttempts()
        } else {
            errorEvent.value = Event(t)
        }
    }

    private fun validatePin(pinValue: String) {
        val job = viewModelScope.safeLaunch(
            execute = {
                loading.value = true
                val isPinValid = priveVik.verifyPasswordAsync(pinValue)
                if (isPinValid) {
                    emitPinResult(pinValue)
                } else {
                    // Throwing here sends a wrong PIN to the same catch handler as network errors,
                    // so it leads to an attempt refresh rather than an error event.
                    throw CheckPinException()
                }
            },
            `catch` = ::handlePinCheckFailure
        )
        // Runs when the job completes, whether it succeeded, failed or was cancelled, so loading
        // is cleared in every case.
        job.invokeOnCompletion {
            loading.value = false
        }
    }
    companion object {
        /**
         * A remaining-attempt count equal to this value means the account is blocked.
         */
        private const val STATUS_BLOCKED = 0
    }
}
