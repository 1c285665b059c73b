/*
 * Drives a password login screen: the email and password flows are validated through FormValidator
 * and combined with an OTP-length check into loginEnabled, and performLogin sends the credentials
 * to UserRepository. Once the OTP field is shown, performLogin also sends an OTP challenge. Each
 * outcome is posted as an Event on its own LiveData: success, onboarding result, connection error,
 * password-reset or registration redirect, OTP prompt or generic error. performLogin and its job's
 * completion handler share loading and loginInProgress, so repeated calls are ignored until the
 * running job ends.
 */
package cz.garrimex.sazkabet.user.login

import app.analytics3.LoginMethod
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.auth.util.FormValidator
import app.auth.util.LoginTracker
import coroutines.safeLaunch
import cz.garrimex.sazkabet.user.passreset.PasswordResetPayload
import cz.garrimex.sazkabet.user.registration.RegistrationPayload
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.viewstate.LoadingSource
import network.ConnectionException
import otp.OtpEntryDelegate
import app.privevik.PriveVik
import playerdetails.RegistrationException
import lansaro.model.ErrorCode
import lansaro.model.LoginChallenges
import lansaro.model.LoginErrorException
import app.user3.UserRepository
import validation.isEmailValid
import validation.isPasswordValid
import java.util.concurrent.atomic.AtomicBoolean

class LoginViewModel(
    private val formValidator: FormValidator,
    private val userRepository: UserRepository,
    private val priveVik: PriveVik,
    otpEntryDelegate: OtpEntryDelegate
) :
    ViewModel(), LoadingSource, LoginTracker, OtpEntryDelegate by otpEntryDelegate {

    // email entered by user
    val email = MutableStateFlow("")
    // password entered by user
    val password = MutableStateFlow("")

    /**
     * Written only by the validation callbacks set up in initValidation.
     */
    val emailValid = MutableLiveData<Boolean>()
    val passwordValid = MutableLiveData<Boolean>()
    val loginEnabled = MutableLiveData<Boolean>()

    /**
     * Set true by performLogin and back to false by its job's completion handler.
     */
    override val loading = MutableLiveData(false)

    /**
     * Switched on by showOtp when login reports LOGIN_REQUIRES_OTP; performLogin reads it to
     * decide whether to attach an OTP challenge.
     */
    private val otpVisibleState = MutableLiveData(false)
    val otpVisible: LiveData<Boolean> = otpVisibleState.asLiveData()

    private val phoneNumberState = MutableLiveData<String>()
    val phoneNumber = phoneNumberState.asLiveData()

    private val otpRequestEventState = MutableLiveData<Event<Unit>>()
    val otpRequestEvents = otpRequestEventState.asLiveData()

    private val retryEventState = MutableLiveData<Event<Unit>>()
    val retryEvents = retryEventState.asLiveData()

    private val loginStartedEventState = MutableLiveData<Event<Unit>>()
    val loginStartedEvents = loginStartedEventState.asLiveData()

    private val forgotPasswordEventState = MutableLiveData<Event<Unit>>()
    val forgotPasswordEvents = forgotPasswordEventState.asLiveData()

    private val passwordResetPayloadState = MutableLiveData<Event<PasswordResetPayload>>()
    val passwordResetPayloads = passwordResetPayloadState.asLiveData()

    private val registrationState = MutableLiveData<Event<RegistrationPayload>>()
    val registrations = registrationState.asLiveData()

    override val loginSuccessEvents = MutableLiveData<Event<LoginMethod>>()
    override val loginFailureEvents = MutableLiveData<Event<LoginMethod>>()

    private val loginErrorState = MutableLiveData<Event<Throwable>>()
    val loginErrors = loginErrorState.asLiveData()

    private val loginResultState = MutableLiveData<Event<Boolean>>()
    val loginResults = loginResultState.asLiveData()

    private val connectionErrorEventState = MutableLiveData<Event<Unit>>()
    val connectionErrorEvents = connectionErrorEventState.asLiveData()

    /**
     * Guard that lets only one login request run at a time.
     */
    private val loginInProgress = AtomicBoolean(false)

    init {
        initValidation()

        // attach coroutine scope of this viewModel to the OTP entry delegate
        attachScope(viewModelScope)

        // Writes the repository's session token into email, or an empty value when it returns
        // null.
        viewModelScope.launch {
            // Prefill the email field from the repository
            email.value = userRepository.fetchSessionToken().orEmpty()
        }
    }

    private fun initValidation() {
        viewModelScope.launch {
            // Each validation result for email is mirrored into emailValid through the callback.
            val emailValidFlow =
                formValidator.getValidationForField(email, ::isEmailValid) {
                    emailValid.value = it
                }

            // Passwords are checked with a minimum length argument of 6.
            val passwordValidFlow =
                formValidator.getValidationForField(
                    password,
                    { password -> isPasswordValid(password, 6) }
                ) {
                    passwordValid.value = it
                }

            // OTP input is valid while hidden, otherwise only with exactly 6 characters
            val emptyOtpValidationFlow =
                combine(otpInput, otpVisible.asFlow()) { otp, otpVisible ->
                    when {
                        // While the OTP field is hidden, any OTP input, even blank, passes, so it
                        // never blocks login.
                        otpVisible.not() -> {
                            // skip during OTP invisibility
                            true
                        }
                        // For example, "123456" passes and "12345" or "1234567" fails.
                        otp.length == 6 -> {
                            // OTP valid
                            true
                        }
                        else -> {
                            // OTP invalid - not 6 characters
                            false
                        }
                    }
                }

            // The combined result of all three validations becomes loginEnabled, which the screen
            // can use to gate the login button.
            formValidator.combineValidations(
                emailValidFlow,
                passwordValidFlow,
                emptyOtpValidationFlow
            ) {
                loginEnabled.value = it
            }
        }
    }

    fun triggerRetry() = retryEventState.postUnitEvent()

    fun performLogin() {
        // The first caller flips false to true and proceeds; any later call returns at once until
        // the completion handler sets the flag back to false.
        if (loginInProgress.compareAndSet(false, true).not()) {
            return
        }

        loading.value = true
        loginStartedEventState.postUnitEvent()

        // The values are captured now, so edits made while the request runs change neither the
        // request nor the password reset payload.
        val userEmail = email.value
        val userPassword = password.value

        // Compares to true so that a null value counts as hidden.
        val loginChallenges = if (otpVisible.value?.equals(true) == true) {
            // add OTP challenge when visible
            LoginChallenges(otpInput.value)
        } else {
            null
        }

        loginJob?.cancel()
        // On success, the success event is posted first, then the onboarding flag becomes the
        // login result, and finally the email is checked.
        loginJob = viewModelScope.safeLaunch(
            execute = {
                userRepository.login(userEmail, userPassword, loginChallenges)

                // Record success before the PriveVik check
                loginSuccessEvents.value = Event(LoginMethod.PASSWORD)

                val onboardingShown = priveVik.isOnboardingShown()

                loginResultState.value = Event(onboardingShown)
                userRepository.checkEmail(userEmail)
            },
            `catch` = { error ->
                // Evaluate error
                when {
                    // Connection failures get their own event instead of a generic login error.
                    error is ConnectionException -> {
                        connectionErrorEventState.postUnitEvent()
                    }
                    // Hands the entered credentials and any phone number from the error to the
                    // password reset flow.
                    error is LoginErrorException && error.errorCode == ErrorCode.RESET_PASSWORD -> {
                        // Redirect user to the password reset
                        passwordResetPayloadState.value =
                            Event(PasswordResetPayload(userEmail, userPassword, error.additionalInfo?.phoneNumber))
                    }
                    // Reveals the OTP field; on the next performLogin the OTP input is sent as a
                    // LoginChallenges.
                    error is LoginErrorException && error.errorCode == ErrorCode.LOGIN_REQUIRES_OTP -> {
                        // Login for User requires OTP, display OTP field
                        showOtp(error.additionalInfo?.phoneNumber.orEmpty())
                    }
                    // Errors recognised by the OTP delegate are reported through it.
                    isOtpError(error) -> {
                        postError(error)
                    }
                    // Carries the player id and session token from the error into the registration
                    // flow.
                    error is RegistrationException -> {
                        registrationState.value =
                            Event(RegistrationPayload(error.playerId, error.sessionToken))
                    }
                    else -> {
                        // Any other error is exposed unchanged.
                        loginErrorState.value = Event(error)
                    }
                }
                loginFailureEvents.value = Event(LoginMethod.PASSWORD)
            }
        ).also { job ->
            job.invokeOnCompletion {
                // Once the job completes => end loading
                loginInProgress.set(false)
                // Runs on success, failure or cancellation, so the guard and loading state are
                // always released.
                loading.value = false
            }
        }
    }

    /**
     * Holds the current request so that a new login can cancel it.
     */
    private var loginJob: Job? = null

    fun triggerForgotPassword() {
        forgotPasswordEventState.postUnitEvent()
    }

    /**
     * Opens registration with a default payload, unlike the prefilled one built from a
     * RegistrationException.
     */
    fun openRegistration() {
        registrationState.value = Event(RegistrationPayload())
    }

    /**
     * Asks the OTP delegate to send a new code, using the currently entered email and password.
     */
    fun onLoginSubmit() {
        resendOtp(email.value, password.value)
    }

    /**
     * Shows the OTP field, stores the phone number to display and emits an OTP request event.
     */
    private fun showOtp(phoneNumber: String) {
        otpVisibleState.value = true
        phoneNumberState.value = phoneNumber
        otpRequestEventState.postUnitEvent()
    }

    companion object
}
