/*
 * Drives the notifications onboarding screen. Closing marks onboarding complete in the data store,
 * then emits a close event. Enabling grants notification consents through the consent use case.
 * Results reach the UI only through read-only LiveData views of private mutable sources, covering
 * loading state, close, error and enable-success events.
 */
package cz.garrimex.sazkabet.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cz.garrimex.bravovel.model.Purpose
import fi.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import cz.garrimex.sazkabet.settings.consents.ChangeConsentUseCase
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent

class NotificationsOnboardingViewModel(
    private val changeConsentUseCase: ChangeConsentUseCase,
    private val notificationsOnboardingDataStore: NotificationsOnboardingDataStore
) : ViewModel() {

    private companion object {
        /**
         * Enabling sends one concurrent consent request for each purpose in this set.
         */
        val NOTIFICATION_PURPOSES = setOf(Purpose.NOTIFICATIONS_MARKETING, Purpose.NOTIFICATIONS_ALL_TICKETS)
    }

    private val isLoadingSource = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = isLoadingSource.asLiveData()

    private val closeEventsSource = MutableLiveData<Event<Unit>>()
    val closeEvents: LiveData<Event<Unit>> = closeEventsSource.asLiveData()

    private val errorEventsSource = MutableLiveData<Event<Throwable>>()
    val errorEvents: LiveData<Event<Throwable>> = errorEventsSource.asLiveData()

    private val enableSuccessEventsSource = MutableLiveData<Event<Unit>>()
    val enableSuccessEvents: LiveData<Event<Unit>> = enableSuccessEventsSource.asLiveData()

    /**
     * Holds the running enable request so a repeated click can cancel it instead of running two.
     */
    private var enableJob: Job? = null

    /**
     * Completion is stored before the close event is posted, so the screen closes only after
     * onboarding is recorded.
     */
    fun onCloseClicked() {
        viewModelScope.launch(block = {
            notificationsOnboardingDataStore.complete()
            closeEventsSource.postUnitEvent()
        })
    }

    /**
     * If a consent call fails, onError clears the loading flag and publishes the throwable as an
     * error event.
     */
    fun onEnableNotificationsClicked() {
        enableJob?.cancel()
        enableJob = viewModelScope.launch(block = {
            isLoadingSource.value = true
            NOTIFICATION_PURPOSES
                .map { async { changeConsentUseCase.changeConsent(it, true, true) } }
                .awaitAll()
            changeConsentUseCase.changeConsent(Purpose.NOTIFICATIONS_MARKETING, true, true)
            isLoadingSource.value = false
            enableSuccessEventsSource.postUnitEvent()
        }, onError = {
            isLoadingSource.value = false
            errorEventsSource.value = Event(it)
        })
    }

    /**
     * Unlike onCloseClicked, emits the close event without marking onboarding complete.
     */
    fun onCloseRequested() {
        closeEventsSource.postUnitEvent()
    }
}
