/*
 * Picks a widget's route when created, from navigation arguments: "deposit" checks whether the
 * user is restricted, "rglimits" asks a use case where to go, and any other widget emits its
 * session payload straight away. Each outcome is a one-shot Event on its own LiveData.
 */
package cz.garrimex.sazkabet.user.widget

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.user3.UserRepository
import appconfig.FetchRgLimitsNavigationUseCase
import coroutines.safeLaunch
import navigation.NavigationTarget
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent

class WidgetRedirectionViewModel(
    private val userRepository: UserRepository,
    private val fetchRgLimitsNavigationUseCase: FetchRgLimitsNavigationUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Widget, player id and session token are read once from the saved navigation arguments.
     */
    private val navArgs: WidgetRedirectionDialogArgs = WidgetRedirectionDialogArgs.fromSavedStateHandle(savedStateHandle)
    private val widget: String = navArgs.widget
    private val playerId: String? = navArgs.playerId
    private val sessionToken: String? = navArgs.sessionToken

    private val sessionEvent = MutableLiveData<Event<Session>>()
    val sessionLiveData = sessionEvent.asLiveData()

    private val depositAvailableEvent = MutableLiveData<Event<Unit>>()
    val depositAvailableLiveData = depositAvailableEvent.asLiveData()

    private val webViewEvent = MutableLiveData<Event<Unit>>()
    val webViewLiveData = webViewEvent.asLiveData()

    private val widgetPayloadEvent = MutableLiveData<Event<WidgetSessionPayload>>()
    val widgetPayloadLiveData = widgetPayloadEvent.asLiveData()

    init {
        // Names are compared as exact strings; anything unmatched takes the payload branch.
        if (widget == "deposit") {
            checkForDepositAvailability()
        } else if (widget == "rglimits") {
            checkForRgLimitsNavigation()
        } else {
            // Set synchronously through value, so the payload is held until an observer attaches.
            widgetPayloadEvent.value = Event(WidgetSessionPayload(widget, playerId, sessionToken))
        }
    }

    private fun checkForDepositAvailability() {
        viewModelScope.safeLaunch({
            // A restricted user yields the deposit event; otherwise player id and token are
            // emitted as a Session.
            if (userRepository.isUserRestricted(playerId, sessionToken)) {
                depositAvailableEvent.postUnitEvent()
            } else {
                sessionEvent.value = Event(Session(playerId, sessionToken))
            }
        })
    }

    private fun checkForRgLimitsNavigation() {
        viewModelScope.safeLaunch({
            // NG_WIDGET reuses the plain payload path, while WEB_VIEW emits a separate web view
            // event.
            when (fetchRgLimitsNavigationUseCase.invoke()) {
                NavigationTarget.NG_WIDGET -> widgetPayloadEvent.value = Event(WidgetSessionPayload(widget, playerId, sessionToken))
                NavigationTarget.WEB_VIEW -> webViewEvent.postUnitEvent()
            }
        })
    }

}
