/*
 * Decides where the panic-button redirection goes by posting one of five one-shot events, which
 * the dialog turns into navigation. With to_permanent set, it posts intro at once. Otherwise it
 * loads the user, asks the panic button for that player's exclusion status and maps the result
 * onto an event.
 */
package cz.garrimex.sazkabet.user.panicbutton.redirection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.panic.PanicButton
import app.elroro.ExclusionStatus
import app.user3.UserRepository
import coroutines.safeLaunch
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent

class PanicButtonRedirectionViewModel(
    private val panicButton: PanicButton,
    private val userRepository: UserRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * This is read once at construction from the navigation arguments, and a present but null
     * value throws here, failing view-model creation.
     */
    private val toPermanent =
        PanicButtonRedirectionDialogArgs.fromSavedStateHandle(savedStateHandle).toPermanent

    private val _featureDisabled = MutableLiveData<Event<Unit>>()
    val featureDisabled = _featureDisabled.asLiveData()

    private val _notExcluded = MutableLiveData<Event<Unit>>()
    val notExcluded = _notExcluded.asLiveData()

    private val _temporarilyExcluded = MutableLiveData<Event<Unit>>()
    val temporarilyExcluded = _temporarilyExcluded.asLiveData()

    private val _permanentlyExcluded = MutableLiveData<Event<Unit>>()
    val permanentlyExcluded = _permanentlyExcluded.asLiveData()

    private val _intro = MutableLiveData<Event<Unit>>()
    val intro = _intro.asLiveData()

    /**
     * Events posted here, before the dialog starts observing, are still delivered, because
     * LiveData hands its latest value to a new observer.
     */
    init {
        if (toPermanent) {
            _intro.postUnitEvent()
        } else {
            fetchCurrentUserState()
        }
    }

    private fun fetchCurrentUserState() {
        viewModelScope.safeLaunch(
            {
                val user = userRepository.getUser()

                when (
                    panicButton.getPlayerExclusion(
                        user.playerId ?: "",
                        user.token ?: ""
                    )
                ) {
                    ExclusionStatus.FEATURE_DISABLED -> _featureDisabled.postUnitEvent()
                    ExclusionStatus.NOT_EXCLUDED -> _notExcluded.postUnitEvent()
                    ExclusionStatus.PERMANENTLY_EXCLUDED -> _permanentlyExcluded.postUnitEvent()
                    ExclusionStatus.TEMPORARILY_EXCLUDED -> _temporarilyExcluded.postUnitEvent()
                }
            },
            {
                // The second block sends the user out through featureDisabled, the same exit as a
                // disabled feature.
                _featureDisabled.postUnitEvent()
            }
        )
    }
}
