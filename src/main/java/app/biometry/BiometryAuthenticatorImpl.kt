/*
 * Turns a biometric key into a PriveVik login through UserRepository and reports the outcome as
 * one-shot LiveData events. setScope must be called before onAuthenticated, because both the login
 * and the later session reset launch in that scope. A finished login posts a success event or a
 * failure event for LoginMethod.BIOMETRY. Failures are first sorted into denied, registration,
 * reset or error events. Every event goes out through postValue, which may be called off the main
 * thread.
 */
package app.biometry

import androidx.lifecycle.MutableLiveData
import app.analytics3.LoginMethod
import app.geolocation.GeoLocationBlockedException
import app.privevik.PriveVik
import app.user3.UserRepository
import coroutines.safeLaunch
import cz.garrimex.sazkabet.user.registration.RegistrationPayload
import kotlinx.coroutines.CoroutineScope
import playerdetails.RegistrationException
import lansaro.model.ErrorCode
import lansaro.model.LoginErrorException
import ui.event.Event
import ui.event.postUnitEvent

class BiometryAuthenticatorImpl(
    private val userRepository: UserRepository,
    private val priveVik: PriveVik
) : BiometryAuthenticator {

    /**
     * Set only by setScope; calling onAuthenticated before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var scope: CoroutineScope

    private val errorEventsData: MutableLiveData<Event<Throwable>> =
        MutableLiveData()
    private val authSuccessEvents: MutableLiveData<Event<LoginMethod>> =
        MutableLiveData()
    private val authFailedEvents: MutableLiveData<Event<LoginMethod>> =
        MutableLiveData()

    override val errorEvents: MutableLiveData<Event<Throwable>>
        get() = errorEventsData
    override val loginSuccessEvents: MutableLiveData<Event<LoginMethod>>
        get() = authSuccessEvents
    override val loginFailureEvents: MutableLiveData<Event<LoginMethod>>
        get() = authFailedEvents

    override val deniedEvents: MutableLiveData<Event<Unit>> =
        MutableLiveData()
    override val resetEvents: MutableLiveData<Event<Unit>> =
        MutableLiveData()
    override val registrationEvents: MutableLiveData<Event<RegistrationPayload>> =
        MutableLiveData()

    fun setScope(scope: CoroutineScope) {
        this.scope = scope
    }

    override fun onAuthenticated(key: ByteArray) {
        // The success event is posted only when loginPriveVik returns without throwing. A thrown
        // error goes to catch, which posts its specific event first and then the failure event.
        // For example, a GeoLocationBlockedException yields a denied event followed by a failure
        // event.
        scope.safeLaunch(execute = {
            userRepository.loginPriveVik(key = key)
            authSuccessEvents.postValue(Event(LoginMethod.BIOMETRY))
        }, `catch` = { t ->
            when (t) {
                is GeoLocationBlockedException -> deniedEvents.postUnitEvent()
                is RegistrationException -> registrationEvents.postValue(
                    Event(RegistrationPayload(t.playerId, t.sessionToken))
                )
                else -> handleError(t)
            }
            authFailedEvents.postValue(Event(LoginMethod.BIOMETRY))
        })
    }

    /**
     * Reached only for throwables that are neither GeoLocationBlockedException nor
     * RegistrationException.
     */
    private fun handleError(throwable: Throwable) {
        // A password reset drops the local PriveVik session and sets onboarding, so the user logs
        // in again. Access denied posts nothing.
        if (throwable is LoginErrorException && throwable.errorCode == ErrorCode.RESET_PASSWORD) {
            // The reset runs in its own launch, so handleError returns without waiting for the
            // session to be cleared.
            removeActivationAndNavigate()
        } else if (throwable is LoginErrorException && throwable.errorCode == ErrorCode.ACCESS_DENIED) {
            // access denied produces no error event
        } else {
            // Any other throwable reaches observers as an error event, including a
            // LoginErrorException with a different code.
            errorEvents.postValue(Event(throwable))
        }
    }

    private fun removeActivationAndNavigate() {
        // Reset events post only after both PriveVik calls finish in this separate launch.
        scope.safeLaunch(execute = {
            priveVik.resetSession()
            priveVik.setOnboardingFlag()
            resetEvents.postUnitEvent()
        })
    }
}
