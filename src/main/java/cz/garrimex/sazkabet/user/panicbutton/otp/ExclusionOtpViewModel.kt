/*
 * Drives the OTP confirmation step of a self-exclusion request. On creation it loads the screen
 * configuration through PanicButton using the session token. The configuration, resend seconds,
 * typed code, error and loading flags are merged into one state flow, in which an error wins over
 * content and content wins over progress. Confirming sends the code with the player id, token and
 * the duration from the navigation payload. The result becomes an event: confirmed, a countdown
 * use case, or an error message.
 */
package cz.garrimex.sazkabet.user.panicbutton.otp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coroutines.safeLaunch
import cz.garrimex.sazkabet.user.panicbutton.countdown.CountdownUseCase
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent
import flow.stateInWhileSubscribed
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import app.lockout.Otp
import app.panicbutton3.PopAfterLogoutDelegate
import app.panic.PanicButton
import app.elroro.OtpVerificationResult
import app.panicbutton2.OtpTimeouts
import tracking.Tracker2Factory
import app.user3.UserRepository

class ExclusionOtpViewModel(
    private val panicButton: PanicButton,
    private val userRepository: UserRepository,
    popAfterLogoutDelegate: PopAfterLogoutDelegate,
    trackerFactory: Tracker2Factory,
    savedStateHandle: SavedStateHandle,
) : ViewModel(),
    PopAfterLogoutDelegate by popAfterLogoutDelegate {

    // INPUT
    private val payload = ExclusionOtpFragmentArgs.fromSavedStateHandle(savedStateHandle).otpPayload

    /**
     * One tracker per screen instance, built from the same payload that picks the duration and the
     * success event.
     */
    private val tracker = trackerFactory.create(payload)

    // INTERNAL STATE
    private val screenConfig = MutableStateFlow<Otp?>(null)
    /**
     * Null means no resend countdown is running. It stays null until the first resendOtp, because
     * creation never starts a countdown.
     */
    private val remainingSeconds = MutableStateFlow<Int?>(null)
    private val otpInput = MutableStateFlow("")
    private val error = MutableStateFlow<Throwable?>(null)
    private val loading = MutableStateFlow(false)
    private val mutableEvents = MutableLiveData<Event<BackendType>>()
    private val mutableCountdownEvents = MutableLiveData<Event<CountdownUseCase>>()
    private val mutableConfirmedEvents = MutableLiveData<Event<Unit>>()
    // OUTPUT STATE + EVENTS
    val state = combine(
        screenConfig,
        remainingSeconds,
        otpInput,
        error,
        loading
    ) { otpScreenConfig, resendCountdown, otpValue, error, loading ->
        when {
            // An error hides any loaded content until fetchScreenConfig succeeds again and clears
            // it.
            error != null -> PanicOtpState.Error(error)

            otpScreenConfig != null -> PanicOtpState.Content(
                otpScreenConfig,
                resendCountdown,
                otpValue,
                loading
            )

            else -> PanicOtpState.Progress
        }
    }
        .stateInWhileSubscribed(PanicOtpState.Progress)
    val events = mutableEvents.asLiveData()
    val countdownEvents = mutableCountdownEvents.asLiveData()
    val confirmedEvents = mutableConfirmedEvents.asLiveData()

    // Running resend countdown, replaced on every restart
    private var job: Job? = null

    init {
        initPopAfterLogout(viewModelScope)
        fetchScreenConfig()
        viewModelScope.safeLaunch({
            tracker.trackScreenLoaded()
        })
    }

    private fun clearOtpInput() {
        otpInput.value = ""
    }

    /**
     * A null text maps to BackendType.Unknown. For example, if the screen configuration has not
     * loaded, every error message lookup is null and the screen gets Unknown.
     */
    private fun showError(errorString: String?) {
        val error: BackendType = errorString?.let {
            BackendType.Backend(errorString)
        } ?: BackendType.Unknown
        mutableEvents.postValue(Event(error))
        clearOtpInput()
    }

    private fun startCountdown() {
        // The interval is read once at start, falling back to 20 when no configuration is loaded.
        // With an interval of 3 it emits 3, 2 and 1, with one delay after each, then null.
        var counter = screenConfig.value?.resendOtpIntervalSeconds ?: 20
        // Cancelling the previous job stops two loops from writing remainingSeconds at the same
        // time after repeated resends.
        job?.cancel()
        job = viewModelScope.launch {
            flow {
                while (counter > 0) {
                    emit(counter)
                    delay(OtpTimeouts.oneSecond)
                    counter--
                }
                emit(null)
            }.collect {
                remainingSeconds.value = it
            }
        }
    }

    // METHODS FOR MAKING OTP SCREEN WORK
    fun fetchScreenConfig() {
        viewModelScope.safeLaunch(
            {
                // Resetting to null shows Progress during a reload, unless an earlier error is
                // still set.
                screenConfig.emit(null)
                val sessionToken = userRepository.fetchSessionToken()
                val otpScreenConfig = panicButton.getOtpExclusion(sessionToken.orEmpty())
                // The error is cleared only after the fetch succeeds. On failure the handler
                // stores it, and the state becomes Error.
                error.emit(null)

                screenConfig.emit(otpScreenConfig)
            },
            { error.emit(it) }
        )
    }

    fun onOtpConfirmed() {
        viewModelScope.safeLaunch(
            {
                loading.value = true
                val user = userRepository.getUser()
                val durationValue = payload.toDurationType()
                when (panicButton.requestExclusion(
                    user.playerId.orEmpty(),
                    user.token.orEmpty(),
                    otpInput.value,
                    durationValue
                )) {
                    OtpVerificationResult.OK -> {
                        // Permanent exclusion posts a plain confirmation. Default and Period post
                        // a countdown use case, DEFAULT or LONGER.
                        when (payload) {
                            OtpPayload.Permanent -> mutableConfirmedEvents.postUnitEvent()
                            OtpPayload.Default -> mutableCountdownEvents.postValue(Event(CountdownUseCase.DEFAULT))
                            is OtpPayload.Period -> mutableCountdownEvents.postValue(Event(CountdownUseCase.LONGER))
                        }
                        tracker.trackOtpConfirmed()
                    }

                    // Messages come from the loaded configuration. showError also clears the typed
                    // code, so the user re-enters it.
                    OtpVerificationResult.WRONG_OTP -> showError(screenConfig.value?.incorrectOtpText)

                    OtpVerificationResult.EXPIRED_OTP -> showError(screenConfig.value?.expiredOtpText)

                    OtpVerificationResult.OTP_LIMIT_REACHED -> showError(screenConfig.value?.otpLimitReachedText)

                    // Same outcome as showError with a null text: an Unknown event and an empty
                    // input.
                    OtpVerificationResult.UNKNOWN -> {
                        mutableEvents.postValue(Event(BackendType.Unknown))
                        clearOtpInput()
                    }
                }
                // Reset on both paths, since the failure handler also clears loading.
                loading.value = false
            },
            { loading.value = false }
        )
    }

    fun onOtpChanged(value: String) {
        otpInput.value = value
    }

    /**
     * Requests a new OTP for the current user.
     */
    private fun requestOtp() {
        // No failure handler is passed, and the request's result is not used.
        viewModelScope.safeLaunch({
            val user = userRepository.getUser()
            val durationValue = payload.toDurationType()
            panicButton.requestOtp(user.playerId.orEmpty(), user.token.orEmpty(), durationValue)
        })
    }

    /**
     * Requests a new OTP, clears the entered input and restarts the resend countdown.
     */
    fun resendOtp() {
        viewModelScope.safeLaunch({
            tracker.trackOtpResent()
        })
        // The request runs in its own coroutine, so the input is cleared and the countdown
        // restarts without waiting for it.
        requestOtp()
        clearOtpInput()
        startCountdown()
    }
}
