package identity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import appconfig.FetchIdentityVerificationOpenInUseCase
import coroutines.safeLaunch
import openin.OpenInType
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent
import user.session.LoggedUser

/**
 * Chooses, from the identity-verification app config, between the in-app enrollment and the web's
 * link opened outside the app; each view model emits one of the two once.
 */
class IdentityVerificationRedirectionViewModel(
    private val userRepository: app.user3.UserRepository,
    private val fetchIdentityVerificationOpenInUseCase: FetchIdentityVerificationOpenInUseCase,
) : ViewModel() {

    /** What the enrollment is handed: the account's data hold the player's name and no phone number. */
    data class EnrollmentRequest(val userName: String?, val phoneNumber: String?)

    private val enrollmentEvents = MutableLiveData<Event<EnrollmentRequest>>()
    val enrollmentRequested: LiveData<Event<EnrollmentRequest>> = enrollmentEvents.asLiveData()

    private val redirectEvents = MutableLiveData<Event<Unit>>()
    val redirectRequested: LiveData<Event<Unit>> = redirectEvents.asLiveData()

    init {
        viewModelScope.safeLaunch(execute = {
            when (fetchIdentityVerificationOpenInUseCase()) {
                OpenInType.WEBVIEW -> {
                    val user = userRepository.getUser() as? LoggedUser
                    enrollmentEvents.postValue(Event(EnrollmentRequest(user?.fullName, null)))
                }
                OpenInType.BROWSER -> redirectEvents.postUnitEvent()
            }
        })
    }
}
