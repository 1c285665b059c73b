/*
 * Runs the onboarding login. On construction it clears PriveVik's onboarding flag in the
 * background. On activation it logs the current user into PriveVik and then asks the screen to
 * open PIN selection, or raises an error event if anything fails. The loading flag is true during
 * activation and is cleared when that job completes.
 */
package cz.garrimex.sazkabet.user.onboarding

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.privevik.PriveVik
import app.user3.UserRepository
import app.viewstate.LoadingSource

import coroutines.safeLaunch

import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent

import user.session.LoggedUser

class OnboardingLoginViewModel(
    private val priveVik: PriveVik,
    private val userRepository: UserRepository,
) : ViewModel(), LoadingSource {
    override val loading = MutableLiveData<Boolean>(false)

    private val navigateToChoosePin = MutableLiveData<Event<Unit>>()
    /**
     * Each event is wrapped in Event and exposed read-only, so observers see each navigation or
     * error once rather than on every re-subscription.
     */
    val navigateToChoosePinEvent = navigateToChoosePin.asLiveData()

    private val navigateBack = MutableLiveData<Event<Unit>>()
    val navigateBackEvent = navigateBack.asLiveData()

    private val errorMessage = MutableLiveData<Event<Unit>>()
    val errorEvent = errorMessage.asLiveData()

    /**
     * This runs once per view model instance, so the flag is cleared as soon as the screen's view
     * model exists, before any click.
     */
    init {
        disableOnboarding()
    }

    fun onBackClicked() {
        navigateBack.postUnitEvent()
    }

    fun onCreateActivationClicked() {
        createActivation()
    }

    private fun createActivation() {
        // Any user other than a LoggedUser, including none, fails before login. That failure, like
        // a failed login, ends in the catch block and posts the error event instead of navigating.
        viewModelScope.safeLaunch(
            execute = {
                loading.value = true
                val user = userRepository.getUser() as? LoggedUser
                    ?: throw IllegalStateException("Can't create PriveVik activation")

                priveVik.login(user.playerId, user.token)
                navigateToChoosePin.postUnitEvent()
            },
            `catch` = { errorMessage.postUnitEvent() }
        ).invokeOnCompletion {
            // This resets loading after success, failure or cancellation alike.
            loading.value = false
        }
    }

    private fun disableOnboarding() {
        // No catch handler is given here, so a failed clear posts no error event.
        viewModelScope.safeLaunch(
            execute = {
                priveVik.clearOnboardingFlag()
            }
        )
    }
}
