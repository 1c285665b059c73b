/*
 * Loads the user's login countdown and exposes it as screen state, plus one-off close and copy
 * events. Construction starts a fetch that sets Progress, reads the user profile and collects the
 * panic button's countdown flow. Each non-null value becomes Content, a null value posts a close
 * event, and a failure becomes Error. Copying reads whichever Content is current.
 */
package cz.garrimex.sazkabet.user.panicbutton.logincountdown

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coroutines.safeLaunch
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import app.lockout.LoginCountdown
import app.panic.PanicButton
import app.user3.UserRepository

class LoginCountdownViewModel(
    private val userRepository: UserRepository,
    private val panicButton: PanicButton
) : ViewModel() {

    /**
     * Starts as Progress so the screen shows loading before the first fetch emits anything.
     */
    val state = MutableStateFlow<LoginCountdownState>(LoginCountdownState.Progress)

    private val _closeEvent = MutableLiveData<Event<Unit>>()
    val closeEvent = _closeEvent.asLiveData()

    private val _copyEvent = MutableLiveData<Event<String>>()
    val copyEvent = _copyEvent.asLiveData()

    init {
        fetchScreenConfig()
    }

    fun requestClose() {
        _closeEvent.postUnitEvent()
    }


    /**
     * Each call, including one made after an Error, first resets the state to Progress, so any
     * earlier Content or Error is replaced while loading.
     */
    fun fetchScreenConfig() {
        viewModelScope.safeLaunch(
            {
                state.emit(LoginCountdownState.Progress)
                val userProfile = userRepository.getUser()
                // A null player id or token is replaced instead of stopping the fetch.
                panicButton.getCountdownLoginExclusionFlow(userProfile.playerId ?: "", userProfile.token ?: "")
                    .collect(ScreenConfigCollector())
            },
            { throwable -> state.emit(LoginCountdownState.Error(throwable)) }
        )
    }

    /**
     * Posts a copy event only when the current state is Content and its infoButtonLink is present;
     * during loading or after an error nothing happens.
     */
    fun copyLoginText() {
        (state.value as? LoginCountdownState.Content)?.loginCountdown?.infoButtonLink?.let {
            _copyEvent.postValue(Event(it))
        }
    }

    private inner class ScreenConfigCollector : FlowCollector<LoginCountdown?> {
        override suspend fun emit(value: LoginCountdown?) {
            emitState(value)
        }

        private suspend fun emitState(state: LoginCountdown?) {
            if (state != null) {
                // Qualified because the parameter named state shadows the view model's state flow.
                this@LoginCountdownViewModel.state.emit(LoginCountdownState.Content(state))
            } else {
                // No countdown to show, so the dialog closes
                _closeEvent.postValue(Event(Unit))
            }
        }
    }
}
