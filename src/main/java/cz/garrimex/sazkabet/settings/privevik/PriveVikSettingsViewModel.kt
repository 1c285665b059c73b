/*
 * Builds the state of the PriveVik settings screen from PriveVik activation and biometry checks
 * plus a stored startup preference, and exposes it as a StateFlow. One-shot navigation and error
 * signals go out through separate LiveData event streams. refreshOptionItems is the single path
 * that recomputes state: it watches the user repository, recomposes state for logged users and
 * emits an open-on-startup event for anonymous ones. Every action that changes activation or
 * preferences calls it afterwards.
 */
package cz.garrimex.sazkabet.settings.privevik

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coroutines.safeLaunch
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.privevik.PriveVik
import user.session.AnonymousUser
import user.session.LoggedUser
import app.user3.UserPreferencesDataStore
import app.user3.UserRepository

class PriveVikSettingsViewModel(
    private val priveVik: PriveVik,
    private val userRepository: UserRepository,
    private val userPreferencesDataStore: UserPreferencesDataStore
) : ViewModel() {

    /**
     * Starts disabled with no biometry or startup options until the first refresh emits for a
     * logged user.
     */
    private val mutableState = MutableStateFlow(PriveVikState(false))
    val state: StateFlow<PriveVikState> = mutableState

    private val backEventsChannel = MutableLiveData<Event<Unit>>()
    val backEvents: LiveData<Event<Unit>> = backEventsChannel.asLiveData()

    private val removeBlockedEventsChannel = MutableLiveData<Event<Unit>>()
    val removeBlockedEvents: LiveData<Event<Unit>> = removeBlockedEventsChannel.asLiveData()

    private val enableFailedEventsChannel = MutableLiveData<Event<Unit>>()
    val enableFailedEvents: LiveData<Event<Unit>> = enableFailedEventsChannel.asLiveData()

    private val openOnStartupEventsChannel = MutableLiveData<Event<Unit>>()
    val openOnStartupEvents: LiveData<Event<Unit>> = openOnStartupEventsChannel.asLiveData()

    /**
     * Holds the current user-observation collector so a new refresh can cancel the previous one.
     */
    private var refreshJob: Job? = null

    init {
        refreshOptionItems()
    }

    /**
     * Biometry options appear only with a valid activation and available biometry, and the startup
     * toggle only with both a valid and a pending activation. For example, valid=true, biometry
     * unavailable, pending=true gives biometry=null and a startup toggle carrying the stored
     * preference.
     */
    private suspend fun composePriveVikState(): PriveVikState {
        val isPriveVikEnabled = priveVik.hasValidActivation()

        val biometry = if (isPriveVikEnabled && priveVik.isBiometryAvailable()) {
            EnableBiometry(
                enabled = priveVik.hasPendingActivation(),
                biometryType = priveVik.getBiometryStatus(),
            )
        } else {
            null
        }

        val openOnStartup = if (isPriveVikEnabled && priveVik.hasPendingActivation()) {
            EnableBiometryToggle(enabled = userPreferencesDataStore.isBiometryLoginOnStartupEnabled())
        } else {
            null
        }

        return PriveVikState(
            enabled = isPriveVikEnabled,
            biometry = biometry,
            openOnStartup = openOnStartup
        )
    }

    private fun removeActivation() {
        // Resetting the session and setting the onboarding flag happen before the refresh, so the
        // recomposed state reflects the removed activation.
        viewModelScope.safeLaunch({
            priveVik.resetSession()
            priveVik.setOnboardingFlag()
            refreshOptionItems()
        })
    }

    fun onBackClick() = backEventsChannel.postUnitEvent()

    fun onPriveVikToggle() {
        // Without a pending activation nothing is changed and only the failure event is posted.
        if (priveVik.hasPendingActivation()) {
            priveVik.removeActivation()
            refreshOptionItems()
        } else {
            enableFailedEventsChannel.postUnitEvent()
        }
    }

    fun onRemoveActivationClick() {
        if (priveVik.hasValidActivation()) {
            removeActivation()
        } else {
            removeBlockedEventsChannel.postUnitEvent()
        }
    }

    fun onOpenOnStartupChanged(enabled: Boolean) {
        // The preference is written before the refresh so composePriveVikState reads the new
        // value.
        viewModelScope.launch {
            userPreferencesDataStore.setBiometryLoginOnStartup(enabled)
            refreshOptionItems()
        }
    }

    fun refreshOptionItems() {
        // Cancelling first keeps a single collector alive; otherwise each call would add another
        // observer that also writes state.
        refreshJob?.cancel()
        // A fresh flow always passes its first user through distinctUntilChangedBy, so each call
        // recomposes once; after that only a change of playerId does.
        refreshJob = userRepository.observeUser()
            .distinctUntilChangedBy { it.playerId }
            .onEach { user ->
                when (user) {
                    AnonymousUser -> openOnStartupEventsChannel.postUnitEvent()
                    is LoggedUser -> mutableState.value = composePriveVikState()
                }
            }
            .launchIn(viewModelScope)
    }

}
