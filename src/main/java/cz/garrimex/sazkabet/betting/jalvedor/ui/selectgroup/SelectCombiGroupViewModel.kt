/*
 * Reads a combi group id from saved state and loads its groups into LiveData while the store moves
 * from RegistrationEvent to RegistrationAction. On selection it saves the chosen group type for
 * that id, then posts a one-shot navigation event.
 */
package cz.garrimex.sazkabet.betting.jalvedor.ui.selectgroup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import betslipdata.JalveDorDataSource
import bet.details.CombiGroup
import app.betting.jalvedor.ComposeSelectedCombiGroupsUseCase
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent
import kotlinx.coroutines.launch
import viewstate.RegistrationAction
import viewstate.RegistrationEvent
import viewstate.RegistrationStore

class SelectCombiGroupViewModel(
    private val jalveDorDataSource: JalveDorDataSource,
    composeSelectedCombiGroupsUseCase: ComposeSelectedCombiGroupsUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    val stateHolder = RegistrationStore(RegistrationEvent)

    private val _groups = MutableLiveData<List<CombiGroup>>()
    val groups: LiveData<List<CombiGroup>> = _groups.asLiveData()

    private val _navigation = MutableLiveData<Event<Unit>>()
    val navigation: LiveData<Event<Unit>> = _navigation.asLiveData()

    /**
     * Set once in init and reused by selectGroup, so the choice is saved against the id the groups
     * were loaded for.
     */
    private val combiGroupId: String

    init {
        val args = RegistrationArgs.from(savedStateHandle)
        combiGroupId = args.combiGroupId
        stateHolder.setState(RegistrationEvent)
        viewModelScope.launch {
            _groups.postValue(composeSelectedCombiGroupsUseCase.execute(combiGroupId))
            // Reached only after execute returns; if it throws, the store stays at
            // RegistrationEvent.
            stateHolder.setState(RegistrationAction)
        }
    }

    fun selectGroup(selectedGroup: CombiGroup) {
        viewModelScope.launch {
            jalveDorDataSource.selectCombiGroup(combiGroupId, selectedGroup.type)
            // Posted only after selectCombiGroup returns, so observers navigate once the choice is
            // stored.
            _navigation.postUnitEvent()
        }
    }

}
