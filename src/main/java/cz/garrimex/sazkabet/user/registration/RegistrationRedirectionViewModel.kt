/*
 * Decides, once per ViewModel instance, whether registration opens in an in-app web view or in an
 * external browser. The init block reads the dialog arguments from the SavedStateHandle and asks
 * FetchRegistrationOpenInUseCase for the mode inside viewModelScope. It then posts one event:
 * webViewEvent carries a Session built from the player id and session token, and browserEvent
 * carries Unit.
 */
package cz.garrimex.sazkabet.user.registration

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import appconfig.FetchRegistrationOpenInUseCase
import cz.garrimex.sazkabet.user.widget.Session
import coroutines.safeLaunch
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent
import openin.OpenInType

class RegistrationRedirectionViewModel(
    private val fetchRegistrationOpenInUseCase: FetchRegistrationOpenInUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val redirectionArgs = RegistrationRedirectionDialogArgs.fromSavedStateHandle(savedStateHandle)
    private val playerId = redirectionArgs.playerId
    private val sessionToken = redirectionArgs.sessionToken

    private val mutableWebViewEvent: MutableLiveData<Event<Session>> = MutableLiveData()
    val webViewEvent = mutableWebViewEvent.asLiveData()

    private val mutableBrowserEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val browserEvent = mutableBrowserEvent.asLiveData()

    init {
        viewModelScope.safeLaunch(execute = {
            when (fetchRegistrationOpenInUseCase()) {
                // postValue delivers the value on the main thread, whichever thread the coroutine
                // runs on.
                OpenInType.WEBVIEW -> mutableWebViewEvent.postValue(Event(Session(playerId, sessionToken)))
                OpenInType.BROWSER -> mutableBrowserEvent.postUnitEvent()
            }
        })
    }
}
