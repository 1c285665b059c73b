/*
 * Holds the OTP entry state for one screen: the typed code, whether resending is allowed, a
 * countdown, and one-shot error and success events. resendOtp restarts the countdown, which
 * disables resending until it ends. It then posts a resend event and calls the repository. Login
 * failures go to errorEvents and other failures go to genericErrors. attachScope must run first,
 * because both jobs launch in the stored lateinit scope and accessing it earlier throws.
 */
package otp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.user3.UserRepository
import coroutines.safeLaunch
import flow.countDownFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import lansaro.model.ErrorCode
import lansaro.model.LoginErrorException
import ui.event.Event
import ui.event.postUnitEvent
import kotlin.time.Duration.Companion.seconds

@Suppress("TooManyFunctions")
class OtpEntryDelegateImpl(
    private val userRepository: UserRepository,
) : OtpEntryDelegate {

    companion object {
        private val RESEND_TIMEOUT = 20.seconds
        private val TICK_INTERVAL = 1.seconds
        /**
         * isOtpError checks against this list; these are the same three codes the fragment binder
         * turns into dialogs.
         */
        private val OTP_ERROR_TYPES = listOf(
            ErrorCode.INCORRECT_OTP,
            ErrorCode.EXPIRED_OTP,
            ErrorCode.PASSWORD_RESET_SAME_AS_PREVIOUS,
        )
    }

    private val _otpInput = MutableStateFlow("")
    override val otpInput: StateFlow<String> get() = _otpInput

    /**
     * Starts as true, so the first resend is allowed before any timer has run.
     */
    private val _resendEnabled = MutableLiveData(true)
    override val resendEnabled: LiveData<Boolean> get() = _resendEnabled

    /**
     * Only the countdown collector writes this value after its initial 0.
     */
    private val _secondsLeft = MutableLiveData(0)
    override val secondsLeft: LiveData<Int> get() = _secondsLeft

    private val _resendSuccess = MutableLiveData<Event<Unit>>()
    override val resendSuccess: LiveData<Event<Unit>> get() = _resendSuccess

    private val _errorEvents = MutableLiveData<Event<ErrorCode>>()
    override val errorEvents: LiveData<Event<ErrorCode>> get() = _errorEvents

    private val _genericErrors = MutableLiveData<Event<Unit>>()
    override val genericErrors: LiveData<Event<Unit>> get() = _genericErrors

    private lateinit var coroutineScope: CoroutineScope
    /**
     * Both jobs keep the latest launch, so the next resend can cancel the previous one.
     */
    private var timeoutJob: Job? = null
    private var resendJob: Job? = null

    override fun attachScope(coroutineScope: CoroutineScope) {
        this.coroutineScope = coroutineScope
    }

    override fun setOtpEntry(otpEntry: String) {
        _otpInput.value = otpEntry
    }

    /**
     * Returns true only for a LoginErrorException whose code is in the list; a LoginErrorException
     * carrying GENERAL_ERROR returns false.
     */
    override fun isOtpError(throwable: Throwable): Boolean {
        return throwable is LoginErrorException && throwable.errorCode in OTP_ERROR_TYPES
    }

    /**
     * Exceptions that are not LoginErrorException are reported on errorEvents as GENERAL_ERROR,
     * not on genericErrors.
     */
    override fun postError(throwable: Throwable) {
        val errorCode = (throwable as? LoginErrorException)?.errorCode
            ?: ErrorCode.GENERAL_ERROR
        _errorEvents.postValue(Event(errorCode))
    }

    override fun resendOtp(email: String, password: String) {
        restartTimeoutTimer()
        // An earlier request that is still running is cancelled before the new request starts.
        resendJob?.cancel()
        resendJob = coroutineScope.safeLaunch(
            {
                // observers clear the entered code before a new one is requested
                _resendSuccess.postUnitEvent()
                userRepository.resendOtp(email, password)
            },
            { e ->
                if (e is LoginErrorException) {
                    // Login failures pass their own code to errorEvents; every other failure only
                    // signals genericErrors.
                    _errorEvents.postValue(Event(e.errorCode))
                } else {
                    _genericErrors.postUnitEvent()
                }
            }
        )
    }

    override fun consumeGenericError() = _genericErrors.postUnitEvent()

    private fun restartTimeoutTimer() {
        // Cancelling the earlier countdown leaves at most one timer writing secondsLeft. Resend is
        // disabled after it, because a cancelled timer may complete at once and enable it.
        timeoutJob?.cancel()
        _resendEnabled.postValue(false)
        timeoutJob = coroutineScope.launch {
            // onCompletion also runs when the job is cancelled, so resendEnabled returns to true
            // in both cases, unless a newer timer has replaced this one.
            countDownFlow(RESEND_TIMEOUT, TICK_INTERVAL)
                .onCompletion {
                    // The stored job is compared by identity with the job running this flow.
                    if (timeoutJob === currentCoroutineContext()[Job]) _resendEnabled.postValue(true)
                }
                .collect { _secondsLeft.postValue(it.inWholeSeconds.toInt()) }
        }
    }
}
