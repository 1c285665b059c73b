/*
 * Validates the recovery email as it is typed and sends the recovery request, exposing the results
 * as LiveData. The validator launched in init watches emailInput and posts the field's validity
 * and whether submit is enabled. onSendPressed starts a request, which then posts navigate on
 * success or an error event on failure.
 */
package cz.garrimex.sazkabet.user.passrecovery

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import coroutines.safeLaunch
import app.viewstate.LoadingSource
import app.user3.UserRepository
import validation.isEmailValid
import app.auth.util.FormValidator

class PassRecoveryViewModel(
    private val formValidator: FormValidator,
    private val userRepository: UserRepository
) : ViewModel(), LoadingSource {

    private var sendJob: Job? = null
    override val loading: MutableLiveData<Boolean> = MutableLiveData(false)

    val emailInput: MutableStateFlow<String> = MutableStateFlow("")

    private val _emailValid = MutableLiveData<Boolean>()
    val emailValid get() = _emailValid

    private val _submitEnabled = MutableLiveData<Boolean>()
    val submitEnabled get() = _submitEnabled

    private val sendSuccess = MutableLiveData<Event<Unit>>()
    val sendSuccessLive = sendSuccess.asLiveData()

    private val error = MutableLiveData<Event<Throwable>>()
    val errorLive = error.asLiveData()

    private val navigate = MutableLiveData<Event<Unit>>()
    val navigateLive = navigate.asLiveData()

    init {
        initValidation()
    }

    private fun initValidation() {
        viewModelScope.launch {
            // The email field's validity is published to emailValid; the whole form's state enables submitting
            formValidator.combineValidations(
                formValidator.getValidationForField(
                    inputFlow = emailInput,
                    validation = { isEmailValid(it) },
                    onErrorAction = { emailValid.postValue(it) }
                )
            ) { submitEnabled.postValue(it) }
        }
    }

    fun onSendPressed() {
        loading.postValue(true)
        sendSuccess.postUnitEvent()
        // Cancelling the earlier job means only the latest press can post navigate or error.
        sendJob?.cancel()
        // Cancellation is excluded from the completion handler. Without that, a job cancelled by a
        // newer press would clear the loading flag while the newer job is still running.
        sendJob = viewModelScope.safeLaunch({
            // The value is read inside the coroutine, so it is the email current when the job
            // runs.
            val email = emailInput.value
            userRepository.recoverPassword(email)
            navigate.postUnitEvent()
        }, {
            error.postValue(Event(it))
        }).also { job -> job.invokeOnCompletion { cause -> if (cause !is CancellationException) loading.postValue(false) } }
    }
}
