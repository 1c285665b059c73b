/*
 * Exposes the player's notification-consent settings as one state flow and applies consent
 * toggles. observeNotificationsState merges the marketing consent, the two ticket consents and the
 * login flag into NotificationsState.Content. Toggling takes two steps: onConsentChange records a
 * PendingConsentChange and posts errorEvent or successEvent, then changeConsent sends that change
 * to bravoVel. One-off outcomes reach the UI as Event-wrapped LiveData values.
 */
package cz.garrimex.sazkabet.settings.notifications

import app.analytics2.ConsentTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import cz.garrimex.bravovel.model.Consent
import cz.garrimex.bravovel.model.ConsentChangeResult
import cz.garrimex.bravovel.model.Purpose
import cz.garrimex.sazkabet.settings.consents.ConsentUrlResolver
import ui.event.Event
import ui.event.postUnitEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import app.bravovel.BravoVel
import user.session.AnonymousUser
import app.user3.UserRepository

class NotificationsSettingsViewModel(
    private val bravoVel: BravoVel,
    private val userRepository: UserRepository,
    private val linkBuilder: ConsentUrlResolver,
    private val consentTracker: ConsentTracker,
) : ViewModel() {

    /**
     * Stays Loading until every combined flow has emitted at least once, because combine waits for
     * a first value from each source.
     */
    private val stateFlow = MutableStateFlow<NotificationsState>(NotificationsState.Loading)
    val state: StateFlow<NotificationsState> = stateFlow.asStateFlow()

    val errorEvent = MutableLiveData<Event<Unit>>()
    val gdprLinkEvent = MutableLiveData<Event<String>>()
    val successEvent = MutableLiveData<Event<Unit>>()
    val failedPurposeEvent = MutableLiveData<Event<Purpose>>()
    /**
     * Holds the collector started by observeNotificationsState, so a repeated call cancels the
     * earlier one instead of running two side by side.
     */
    private var job: Job? = null
    /**
     * The last toggle recorded by onConsentChange; changeConsent reads it and clears it.
     */
    private var pendingChange: PendingConsentChange? = null

    fun observeNotificationsState() {
        job?.cancel()
        job = viewModelScope.launch {
            // The player id is read once per call, so a different user is only picked up when
            // observeNotificationsState runs again.
            val firstConsentFlow = bravoVel.observeConsent(
                playerId = userRepository.getUser().playerId,
                purpose = Purpose.PUSH_NOTIFICATION_MARKETING,
            )

            val ticketConsentFlow = bravoVel.observeConsentState(
                playerId = userRepository.getUser().playerId,
                purposes = listOf(
                    Purpose.NOTIFICATIONS_ALL_TICKETS,
                    Purpose.NOTIFICATIONS_WINNING_TICKETS,
                ),
            )

            val isLoggedInFlow = userRepository.observeIsUserLoggedIn()

            // Every emission from any source rebuilds Content, and the auth key becomes null
            // whenever the login flag is false.
            combine(
                firstConsentFlow,
                ticketConsentFlow,
                isLoggedInFlow,
            ) { marketingConsent, ticketConsents, isLoggedIn ->
                stateFlow.value = NotificationsState.Content(
                    marketingNotificationsState = marketingConsent,
                    ticketNotifications = ticketConsents.consents,
                    moreInfoLink = ticketConsents.moreInfoLink,
                    authKey = if (isLoggedIn) ticketConsents.appAuthKey else null,
                    loggedIn = isLoggedIn,
                )
            }.launchIn(this)
        }
    }

    fun onConsentChange(consent: Consent, isConsented: Boolean) {
        viewModelScope.launch {
            // Recorded for anonymous and signed-in users alike; nothing is sent here, so
            // changeConsent must follow to apply it.
            pendingChange = PendingConsentChange(consent.purpose, isConsented)
            if (userRepository.getUser() is AnonymousUser) {
                errorEvent.postUnitEvent()
            } else {
                successEvent.postUnitEvent()
            }
        }
    }

    fun changeConsent() {
        pendingChange?.let {
            viewModelScope.launch {
                val result = bravoVel.onConsentChanged(
                    playerId = userRepository.getUser().playerId,
                    purpose = it.purpose,
                    isConsented = it.isConsented,
                )
                if (result is ConsentChangeResult.Error) {
                    failedPurposeEvent.value = Event(it.purpose)
                }
                // The identity check keeps a newer change recorded during the suspending call and
                // clears only the one just sent.
                if (pendingChange === it) pendingChange = null
                // Tracked after success and error results alike.
                consentTracker.trackConsentInNotifications(it.purpose, it.isConsented)
            }
        }
    }

    fun onGdprButtonClick() {
        viewModelScope.launch {
            val url = linkBuilder.resolvePrivacyPolicyUrl()
            gdprLinkEvent.value = Event(url)
        }
    }
}
