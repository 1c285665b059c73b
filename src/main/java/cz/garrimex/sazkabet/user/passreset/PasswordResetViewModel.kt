/*
 * Drives a password-reset screen that ends in a login: the email and current password come from
 * navigation arguments, a password validator checks the new password and its confirmation, and OTP
 * members are delegated to the injected OtpEntryDelegate. At construction the validator starts,
 * the delegate receives the view-model scope, and a combined password-and-OTP check is published.
 * Submitting logs in with the OTP and new password as challenges, raises the loading flag while
 * the job runs and reports the outcome through one-shot events.
 */
package cz.garrimex.sazkabet.user.passreset

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.geolocation.GeoLocationException as GeolocationException
import app.privevik.PriveVik
import app.user3.UserRepository
import app.viewstate.LoadingSource
import coroutines.safeLaunch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import otp.OtpEntryDelegate
import lansaro.model.LoginChallenges
import lansaro.model.LoginErrorException
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent

class PasswordResetViewModel(
    private val userRepository: UserRepository,
    private val priveVik: PriveVik,
    private val passwordValidator: PasswordValidatorImpl,
    private val otpEntryDelegate: OtpEntryDelegate,
    savedStateHandle: SavedStateHandle
) : ViewModel(),
    LoadingSource,
    OtpEntryDelegate by otpEntryDelegate {

    /**
     * Read once from saved state, and the source of the credentials used by both login and OTP
     * resend.
     */
    private val passwordResetPayload: PasswordResetPayload =
        PasswordResetFragmentArgs.fromSavedStateHandle(savedStateHandle).payload
    private val email: String = passwordResetPayload.email
    private val password: String = passwordResetPayload.password

    private val unitEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val unitEventLive = unitEvent.asLiveData()

    private val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    val loadingLiveDataLive: LiveData<Boolean> = loadingLiveData.asLiveData()

    private val boolEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val boolEventLive: LiveData<Event<Boolean>> = boolEvent.asLiveData()
    private val dismissEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val dismissEventLive: LiveData<Event<Unit>> = dismissEvent.asLiveData()

    /**
     * The LoadingSource flag, true only while resetPasswordAndLogin's job runs and separate from
     * loadingLiveData.
     */
    override val loading: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Starts the validator and hands the scope to the delegate before the continue check begins
     * collecting their outputs.
     */
    init {
        observeValidations(viewModelScope)
        attachScope(viewModelScope)
        initOtpAndContinueValidations()
    }

    val passwordFlow get() = passwordValidator.password

    /**
     * True when a requirement is unmet, so the continue check negates it.
     */
    val lengthValid get() = passwordValidator.requirementsUnmet

    val charsetValid get() = passwordValidator.confirmNotBlank

    val rulesList get() = passwordValidator.requirements

    val confirmFlow get() = passwordValidator.confirmPassword

    /**
     * True on mismatch, and negated in the same way.
     */
    val matchValid get() = passwordValidator.passwordMismatch

    fun observeValidations(scope: CoroutineScope) {
        passwordValidator.startValidation(scope)
    }

    fun resetDismissEvent() {
        dismissEvent.postUnitEvent()
    }

    /**
     * Holds the latest reset job, and each call replaces it.
     */
    private var resetJob: Job? = null

    /**
     * Requests a new OTP with the payload credentials.
     */
    fun retryLogin() {
        resendOtp(email, password)
    }

    // Enables continuing only when both password checks pass and the OTP has six characters
    private fun initOtpAndContinueValidations() {
        viewModelScope.launch {
            // For example, "12345" gives false and "123456" gives true.
            val isOtpValid = otpInput.map { it.length == 6 }
            combine(
                lengthValid
                    .asFlow()
                    .map { !it },
                matchValid
                    .asFlow()
                    .map { !it },
                isOtpValid
            ) { isPasswordLengthValid, isConfirmValid, isOtpLengthValid ->
                isPasswordLengthValid && isConfirmValid && isOtpLengthValid
            }.collect {
                // loadingLiveData receives the combined result, so loadingLiveDataLive reports
                // whether the form may continue rather than whether work is loading.
                loadingLiveData.value = it
            }
        }
    }

    fun resetPasswordAndLogin() {
        loading.value = true
        // The current password authenticates, while the OTP and the new password travel as
        // LoginChallenges. On success boolEvent carries priveVik.isOnboardingShown(). Geolocation
        // failures post unitEvent, login errors go to postError and anything else goes to
        // consumeGenericError.
        resetJob = viewModelScope.safeLaunch(
            execute = {
                userRepository.login(email, password, LoginChallenges(otpInput.value, passwordFlow.value))
                boolEvent.value = Event(priveVik.isOnboardingShown())
            },
            `catch` = {
                when (it) {
                    is GeolocationException -> unitEvent.postUnitEvent()
                    is LoginErrorException -> postError(it)
                    else -> consumeGenericError()
                }
            }
        )
            .also { it.invokeOnCompletion(::onResetFinished) }
    }

    /**
     * invokeOnCompletion calls this on success, failure or cancellation, so the loading flag is
     * cleared in each case.
     */
    private fun onResetFinished(cause: Throwable?) {
        loading.value = false
    }
}
