/*
 * Drives the notifications onboarding screen. It records that the screen was shown as soon as the
 * view model is created. Each button stores when to show the screen again: 180 days after
 * declining, 365 after enabling and 30 after "maybe later". Enabling also changes the push
 * marketing consent. Decline and enable report the choice to ConsentTracker, while "maybe later"
 * does not. The UI gets results as one-shot Event LiveData (navigate, enable-navigate, error) and
 * as consentEnabled, which stays true only while an enable request is running.
 */
package notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.ConsentTracker
import coroutines.safeLaunch
import cz.garrimex.bravovel.model.Purpose
import cz.garrimex.sazkabet.settings.consents.ChangeConsentUseCase
import flow.stateInWhileSubscribed
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent

class NotificationsOnboardingViewModel(
    private val changeConsentUseCase: ChangeConsentUseCase,
    private val notificationsOnboardingDataStore: NotificationsOnboardingDataStore,
    private val consentTracker: ConsentTracker,
) : ViewModel() {
    /**
     * Holds the latest enable launch so that a repeated click cancels the earlier one before it
     * starts again.
     */
    private var pendingEnableJob: Job? = null

    private val consentEnabledState = MutableStateFlow(false)
    /**
     * Works as an in-progress flag: it is set true when the enable request starts and false again
     * on success or in catch.
     */
    val consentEnabled: StateFlow<Boolean> = stateInWhileSubscribed(consentEnabledState, false)

    private val mutableNavigateEvent = MutableLiveData<Event<Unit>>()
    val navigateEvent: LiveData<Event<Unit>> = mutableNavigateEvent.asLiveData()

    private val mutableErrorEvent = MutableLiveData<Event<Throwable>>()
    val errorEvent: LiveData<Event<Throwable>> = mutableErrorEvent.asLiveData()

    /**
     * Fires only after a successful enable; decline and "maybe later" use navigateEvent instead.
     */
    private val mutableEnableNavigateEvent = MutableLiveData<Event<Unit>>()
    val enableNavigateEvent: LiveData<Event<Unit>> = mutableEnableNavigateEvent.asLiveData()

    init {
        // Runs once per view model instance, before any button is clicked.
        viewModelScope.safeLaunch({
            notificationsOnboardingDataStore.markOnboardingAsShown()
        })
    }

    fun onDisableNotificationsClick() {
        viewModelScope.safeLaunch({
            notificationsOnboardingDataStore.setDaysToRedisplay(duration = 180.days)
            // false records that the user declined push marketing in onboarding.
            consentTracker.trackConsentInOnboarding(Purpose.PUSH_NOTIFICATION_MARKETING, false)
            mutableNavigateEvent.postUnitEvent()
        })
    }

    fun onEnableNotificationsClicked() {
        pendingEnableJob?.cancel()
        pendingEnableJob = viewModelScope.safeLaunch(
            `catch` = { throwable ->
                consentEnabledState.value = false
                mutableErrorEvent.postValue(Event(throwable))
            },
            execute = {
            consentEnabledState.value = true
            // If this throws, the delay is not saved, tracking is skipped and there is no
            // navigation. catch resets the flag and posts the error.
            changeConsentUseCase.change(Purpose.PUSH_NOTIFICATION_MARKETING, true)
            notificationsOnboardingDataStore.setDaysToRedisplay(duration = 365.days)
            consentTracker.trackConsentInOnboarding(Purpose.PUSH_NOTIFICATION_MARKETING, true)
            consentEnabledState.value = false
            mutableEnableNavigateEvent.postUnitEvent()
        })
    }

    fun onMaybeLaterClicked() {
        viewModelScope.safeLaunch({
            // Only the 30-day delay is saved; neither consent nor tracking changes here.
            notificationsOnboardingDataStore.setDaysToRedisplay(duration = 30.days)
            mutableNavigateEvent.postUnitEvent()
        })
    }
}
