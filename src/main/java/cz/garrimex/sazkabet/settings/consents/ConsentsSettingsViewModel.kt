/*
 * Backs a consent settings screen. fetchConsents joins the stored consents for four purposes with
 * the login state into a Content value that uiState exposes. The click handlers either post a link
 * to urlEvents or send accept, reject or single-purpose changes for the current user's playerId
 * and then record them with consentTracker. Cookie-bar view calls are passed through to
 * cookiesDelegate.
 */
package cz.garrimex.sazkabet.settings.consents

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.analytics2.ConsentTracker
import app.bravovel.BravoVel
import app.user3.UserRepository

import consent.CookiesDelegateImpl
import consent.BravoVelView

import cz.garrimex.bravovel.model.Consent
import cz.garrimex.bravovel.model.ConsentsState
import cz.garrimex.bravovel.model.Purpose

import coroutines.safeLaunch

import kotlinx.coroutines.NonCancellable

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine

import ui.event.Event

class ConsentsSettingsViewModel(
    private val bravoVel: BravoVel,
    private val userRepository: UserRepository,
    private val linkBuilder: ConsentUrlResolver,
    private val cookiesDelegate: CookiesDelegateImpl,
    private val cookieBarVisibilityHelper: CookieBarVisibilityHelper,
    private val consentTracker: ConsentTracker
) : ViewModel(), ConsentsClickListener, BravoVelView by cookiesDelegate {

    /**
     * Holds the running collection, so a second fetchConsents call cancels the first instead of
     * leaving two collectors writing to _state.
     */
    private var consentsJob: Job? = null

    val urlEvents = MutableLiveData<Event<String>>()
    val purposeEvents = MutableLiveData<Event<Purpose>>()

    /**
     * Stays Loading until both combined flows have emitted at least once.
     */
    private val _state = MutableStateFlow<ConsentsState2>(ConsentsState2.Loading)
    val uiState = _state.asStateFlow()

    fun checkConsentBarState() {
        // Runs with NonCancellable as its context, so cancelling the scope's job does not stop a
        // check that has already started.
        viewModelScope.safeLaunch(context = NonCancellable, execute = {
            cookieBarVisibilityHelper.checkCookieBar()
        })
    }

    fun fetchConsents() {
        consentsJob?.cancel()
        // combine re-emits on every change of either flow, reusing the latest value of the other.
        // For example, a logout yields Content with loggedIn false and the last known consents.
        consentsJob = viewModelScope.safeLaunch(execute = {
            val collect: Flow<ConsentsState> =
                bravoVel.observeConsentState(
                    playerId = userRepository.getUser().playerId, listOf(
                        Purpose.FUNCTIONAL,
                        Purpose.ANALYTICS,
                        Purpose.MARKETING,
                        Purpose.THIRD_PARTY_CONTENT
                    )
                )
            combine(
                collect,
                userRepository.observeIsUserLoggedIn()
            ) { consentState, isUserLoggedIn ->
                ConsentsState2.Content(
                    mainConsents = consentState.consents, loggedIn = isUserLoggedIn, consentState.deviceAuthKey
                )
            }.collect { _state.value = it }
        })
    }

    /**
     * Calls the delegate directly, outside any coroutine.
     */
    fun hideCookieBar() {
        cookiesDelegate.dismiss()
    }

    override fun onDataProcessingClicked() {
        // The privacy-policy link is resolved inside the coroutine and posted only if resolving it
        // returns.
        viewModelScope.safeLaunch(execute = {
            urlEvents.value = Event(linkBuilder.resolvePrivacyPolicyUrl())
        })
    }

    /**
     * The revoke is tracked only after rejectConsentBarConsents returns without throwing.
     */
    override fun onAgreedWithOnlyMandatoryClicked() {
        // The current user is read on every click, so the reject goes to whoever is logged in at
        // that moment.
        viewModelScope.safeLaunch(execute = {
            val customerId = userRepository.getUser().playerId
            bravoVel.rejectConsentBarConsents(customerId)
            consentTracker.trackRevokeAllConsentsInSettings()
        })
    }

    /**
     * Like the reject path, the grant is tracked only after acceptConsentBarConsents returns
     * without throwing.
     */
    override fun onAgreedWithAllClicked() {
        viewModelScope.safeLaunch(execute = {
            val customerId = userRepository.getUser().playerId
            bravoVel.acceptConsentBarConsents(customerId)
            consentTracker.trackGrantAllConsentsInSettings()
        })
    }

    /**
     * If any step fails, the item's purpose is posted to purposeEvents, and the change is tracked
     * only after onConsentChanged returns.
     */
    override fun onConsentChanged(item: Consent, value: Boolean) {
        // The failure handler reads item.purpose from the call's arguments, so the screen learns
        // which switch to revert.
        viewModelScope.safeLaunch(
            `catch` = {
                purposeEvents.value = Event(item.purpose)
            },
            execute = {
            val customerId = userRepository.getUser().playerId
            bravoVel.onConsentChanged(customerId, item.purpose, value)
            consentTracker.trackConsentChangeInSettings(item.purpose, value)
        })
    }

    /**
     * Same flow as onDataProcessingClicked, but it resolves the consents-rules link instead.
     */
    override fun onGarrimexOnlineRulesClicked() {
        viewModelScope.safeLaunch(execute = {
            urlEvents.value = Event(linkBuilder.resolveConsentsUrl())
        })
    }

    /**
     * The URL is already known, so it is posted at once without launching a coroutine.
     */
    override fun openUrl(url: String) {
        urlEvents.value = Event(url)
    }
}
