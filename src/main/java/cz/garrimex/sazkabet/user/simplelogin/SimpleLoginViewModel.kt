/*
 * Runs a quick-login screen that signs in with a PIN or a biometric key and reports each outcome
 * as one-shot Event LiveData streams. A PIN written through setPin passes a four-character filter,
 * and each value that passes calls onAuthenticated. That method cancels any earlier attempt, calls
 * userRepository.loginPriveVik and sends the result to handleError or to the success streams. At
 * creation, the remaining-attempt count from priveVik decides whether the screen warns, switches
 * to regular login or offers the biometry dialog.
 */
package cz.garrimex.sazkabet.user.simplelogin

import app.analytics3.LoginMethod
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.util.LoginTracker
import coroutines.safeLaunch
import cz.garrimex.sazkabet.user.registration.RegistrationPayload
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent
import app.geolocation.GeoLocationException as GeolocationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import playerdetails.RegistrationException
import app.privevik.PriveVik
import lansaro.model.ErrorCode
import lansaro.model.LoginErrorException
import app.user3.UserRepository
import app.viewstate.LoadingSource

/**
 * Implements LoadingSource through loading and LoginTracker through loginSuccessEvents and
 * loginFailureEvents.
 */
class SimpleLoginViewModel(private val userRepository: UserRepository, private val priveVik: PriveVik) : ViewModel(), LoadingSource,
        LoginTracker {

    companion object {
        /**
         * Ranges are inclusive, so 3 or 4 attempts left allow a warning and 1 or 2 publish the
         * count with the warning hidden.
         */
        private val WARNING_ATTEMPTS = 3..4
        private val CRITICAL_ATTEMPTS = 1..2
    }

    override val loading: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * The empty starting value fails the length check in PinFlowSource, so no login starts on
     * creation.
     */
    private val pin = MutableStateFlow("")

    private val showAttemptsWarning: MutableLiveData<Boolean> = MutableLiveData()

    val remainingAttemptsLive: MutableLiveData<Int> = MutableLiveData()

    private val successEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val successEvents: LiveData<Event<Unit>> = successEvent.asLiveData()

    private val errorEvent: MutableLiveData<Event<Throwable>> = MutableLiveData()
    val errorEvents: LiveData<Event<Throwable>> = errorEvent.asLiveData()

    private val regularLoginEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val regularLoginEvents: LiveData<Event<Unit>> = regularLoginEvent.asLiveData()

    private val biometryDialogEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val biometryDialogEvents: LiveData<Event<Unit>> = biometryDialogEvent.asLiveData()

    private val errorDoneEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val errorDoneEvents: LiveData<Event<Unit>> = errorDoneEvent.asLiveData()

    private val registrationErrorEvent: MutableLiveData<Event<RegistrationPayload>> = MutableLiveData()
    val registrationErrorEvents: LiveData<Event<RegistrationPayload>> = registrationErrorEvent.asLiveData()


    private val authMethodEvent: MutableLiveData<Event<LoginMethod>> = MutableLiveData()
    /**
     * Success and failure use separate backing fields whose names differ by one letter, so
     * swapping them would mix the two streams.
     */
    override val loginSuccessEvents: MutableLiveData<Event<LoginMethod>>
        get() = authMethodEvent

    private val authMethodEvents: MutableLiveData<Event<LoginMethod>> = MutableLiveData()
    override val loginFailureEvents: MutableLiveData<Event<LoginMethod>>
        get() = authMethodEvents

    private val networkErrorEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val networkErrorEvents: LiveData<Event<Unit>> = networkErrorEvent.asLiveData()

    /**
     * Holds only the latest attempt so that onAuthenticated can cancel the one before it.
     */
    private var authJob: Job? = null

    init {
        initPinChecking()
        fetchRemainingAttempts()
    }

    private fun fetchRemainingAttempts() {
        viewModelScope.safeLaunch( execute = {
            val lastRemainingAttempts = priveVik.fetchRemainingAttempts()
            handleRemainingAttempts(lastRemainingAttempts)
            showBiometryDialogIfPossible(lastRemainingAttempts)
        }, `catch` = { errorEvent.postValue(Event(it)) })
    }

    /**
     * Every branch except GeolocationException also posts errorDoneEvent. The fallback uses
     * setValue, which unlike postValue must run on the main thread.
     */
    private fun handleError(throwable: Throwable) {
        when (throwable) {
            is GeolocationException -> networkErrorEvent.postUnitEvent()
            is LoginErrorException -> when {
                throwable.errorCode == ErrorCode.RESET_PASSWORD -> {
                    onRegularLoginButtonPressed()
                    errorDoneEvent.postUnitEvent()
                }
                else -> {
                    handleSsoException(throwable)
                    errorDoneEvent.postUnitEvent()
                }
            }
            is RegistrationException -> {
                registrationErrorEvent.postValue(Event(RegistrationPayload(throwable.playerId, throwable.sessionToken)))
                errorDoneEvent.postUnitEvent()
            }
            else -> {
                errorEvent.setValue(Event(throwable))
                errorDoneEvent.postUnitEvent()
            }
        }
    }

    /**
     * For example, 0 switches to regular login, 2 hides the warning and publishes 2, 4 publishes 4
     * with a warning only if an activation is pending, and 5 sets the warning without publishing a
     * count. Null or any other value changes nothing.
     */
    private fun handleRemainingAttempts(remainingAttempts: Int?) {
        when {
            remainingAttempts == 0 -> onRegularLoginButtonPressed()
            remainingAttempts in CRITICAL_ATTEMPTS -> {
                showAttemptsWarning.setValue(false)
                remainingAttemptsLive.setValue(remainingAttempts)
            }
            remainingAttempts in WARNING_ATTEMPTS -> {
                showAttemptsWarning.setValue(priveVik.hasPendingActivation())
                remainingAttemptsLive.setValue(remainingAttempts)
            }
            remainingAttempts == 5 -> showAttemptsWarning.setValue(priveVik.hasPendingActivation())
        }
    }

    /**
     * ACCESS_DENIED feeds the exception's own remainingAttempts into the same thresholds, so a
     * failed PIN with 0 left ends in regular login.
     */
    private fun handleSsoException(lansaRoException: LoginErrorException) {
        when (lansaRoException.errorCode) {
            ErrorCode.ACCESS_DENIED -> handleRemainingAttempts(lansaRoException.remainingAttempts)
            else -> errorEvent.postValue(Event(lansaRoException))
        }
    }

    private fun initPinChecking() {

        // The collection lasts as long as viewModelScope and stops when the view model is cleared.
        viewModelScope.launch {
            PinFlowSource(pin).collect(PinCollector(this@SimpleLoginViewModel))
        }

    }

    private fun showBiometryDialogIfPossible(remainingAttempts: Int) {
        viewModelScope.safeLaunch( execute = {
            when (priveVik.isLockedSoon(remainingAttempts)) {
                true -> biometryDialogEvent.postUnitEvent()
                false -> Unit
            }
        })
    }

    fun onAuthenticated(pin: String?, biometricKey: ByteArray?) {
        authJob?.cancel()
        // A null pin counts as a biometric login even when biometricKey is also null.
        val authRequestMethod = if (pin != null) LoginMethod.PIN else LoginMethod.BIOMETRY

        // invokeOnCompletion runs after success, failure or cancellation, so loading is reset on
        // every path.
        authJob = viewModelScope.safeLaunch(
                execute = {
                    loading.postValue(true)
                    userRepository.loginPriveVik(pin, biometricKey)
                    loginSuccessEvents.postValue(Event(authRequestMethod))
                    successEvent.postUnitEvent()
                },
                `catch` = {
                    handleError(it)
                    loginFailureEvents.postValue(Event(authRequestMethod))
                }).apply { invokeOnCompletion { loading.postValue(false) } }
    }

    /**
     * MutableStateFlow drops a value equal to the current one, so entering the same PIN twice in a
     * row does not start a second attempt.
     */
    fun setPin(newPin: String) {
        pin.value = newPin
    }

    fun onRegularLoginButtonPressed() {
        // The session is reset and the onboarding flag is set before the event is posted, so
        // observers see the regular-login event only after both calls finish.
        viewModelScope.safeLaunch( execute = {
            priveVik.resetSession()
            priveVik.setOnboardingFlag()
            regularLoginEvent.postUnitEvent()
        })
    }


    /**
     * Starts an authentication with every PIN it receives.
     */
    private class PinCollector(private val viewModel: SimpleLoginViewModel) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            // Each accepted PIN cancels any running attempt and starts a new one.
            viewModel.onAuthenticated(pin = value, biometricKey = null)
        }
    }

    /**
     * This class will only emit PINs with 4 characters.
     */
    private class PinFlowSource(private val source: Flow<String>) : Flow<String> {

        private class PinLengthFilter(private val downstream: FlowCollector<String>) : FlowCollector<String> {
            override suspend fun emit(value: String) {
                // Only an exact length of 4 passes, so "123" and "12345" are dropped silently.
                if (value.length == 4) downstream.emit(value)
            }
        }

        override suspend fun collect(collector: FlowCollector<String>) {
            // Wraps each downstream collector, so the filter applies per collection and holds no
            // state.
            source.collect(PinLengthFilter(collector))
        }

    }
}
