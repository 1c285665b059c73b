/*
 * Runs a dialog that asks for consent to notifications for all tickets. Creating it records when
 * the dialog was shown. Enabling flags a pending change, then reports the outcome as a one-shot
 * success or error event.
 */
package cz.garrimex.sazkabet.settings.notifications.ticket

import app.analytics2.ConsentTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coroutines.safeLaunch
import cz.garrimex.bravovel.model.ConsentChangeResult
import cz.garrimex.bravovel.model.Purpose
import cz.garrimex.sazkabet.settings.consents.ChangeConsentUseCase
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent
import flow.stateInWhileSubscribed
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class TicketNotificationsViewModel(
    private val changeConsent: ChangeConsentUseCase,
    private val ticketNotificationsDataStore: TicketNotificationsDataStore,
    private val consentTracker: ConsentTracker
) : ViewModel() {

    /**
     * True only from the start of a consent change until the call returns or throws, so observers
     * can show the change as pending.
     */
    private val enabledMutable = MutableStateFlow(false)
    val enabled: StateFlow<Boolean> = stateInWhileSubscribed(enabledMutable, false)

    private val successEvents = MutableLiveData<Event<Unit>>()
    val successEventsLive: LiveData<Event<Unit>> = successEvents.asLiveData()
    private val errorEvents = MutableLiveData<Event<Unit>>()
    val errorEventsLive: LiveData<Event<Unit>> = errorEvents.asLiveData()

    init {
        // Runs once per view model instance, so configuration changes that keep the view model do
        // not rewrite the timestamp.
        viewModelScope.safeLaunch(execute = {
            ticketNotificationsDataStore.setDialogDisplayTimestamp()
        })
    }

    fun onEnableNotificationsClicked() {
        // The catch block also resets the flag, because a throw from change would otherwise leave
        // it at true.
        viewModelScope.safeLaunch(
            execute = {
                enabledMutable.value = true
                val result = changeConsent.change(
                    purpose = Purpose.NOTIFICATIONS_ALL_TICKETS,
                    enabled = true
                )
                enabledMutable.value = false
                if (result is ConsentChangeResult.Error) {
                    errorEvents.postUnitEvent()
                }else {
                    // Every result other than Error reaches this branch, and the consent is
                    // tracked as granted only after the change call has returned.
                    consentTracker.trackConsentInOnboarding(Purpose.NOTIFICATIONS_ALL_TICKETS, consented = true)
                    successEvents.postUnitEvent()
                }
            },
            `catch` = {
                enabledMutable.value = false
                errorEvents.postUnitEvent()
            },
        )
    }

    /**
     * Posts the same success event as granting, so observers of successEventsLive react to a
     * revocation the same way.
     */
    fun trackRevokedConsent() {
        viewModelScope.safeLaunch(execute = {
            consentTracker.trackConsentInOnboarding(Purpose.NOTIFICATIONS_ALL_TICKETS, consented = false)
            successEvents.postUnitEvent()
        })
    }
}
