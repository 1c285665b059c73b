/*
 * Loads the combination groups for one outcome, whose id comes from the dialog arguments, and
 * exposes them as state that starts as Progress and becomes Content once the use case returns.
 * Choosing a group writes the new group type for that outcome through the data source and then
 * posts a one-shot refresh event. This class loads the state only once, in init, and a selection
 * does not reload it here.
 */
package app.selectgroup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.quatalio.JalveDorDataSource
import app.betting.jalvedor.ComposeSelectedCombiGroupsUseCase
import alleto.SelectedGroup
import flow.stateInWhileSubscribed
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent

class SelectCombiGroupViewModel(
    private val jalveDorDataSource: JalveDorDataSource,
    composeSelectedCombiGroupsUseCase: ComposeSelectedCombiGroupsUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val refreshTrigger = MutableLiveData<Event<Unit>>()
    val refreshEvents = refreshTrigger.asLiveData()

    /**
     * The same outcome id keys both the initial load and every later group-type update.
     */
    private val groupKey = SelectCombiGroupDialogArgs
        .fromSavedStateHandle(savedStateHandle)
        .outcomeId

    private val mutableState = MutableStateFlow<SelectGroupState>(SelectGroupState.Progress)
    val state = stateInWhileSubscribed(mutableState, mutableState.value)

    init {
        mutableState.value = SelectGroupState.Progress
        viewModelScope.launch {
            val state = composeSelectedCombiGroupsUseCase.composeSelectedCombiGroups(groupKey)
            mutableState.value = SelectGroupState.Content(state)
        }
    }

    fun refresh() {
        refreshTrigger.postUnitEvent()
    }

    fun onGroupSelected(selectedGroup: SelectedGroup) {
        viewModelScope.launch {
            jalveDorDataSource.updateOutcomeGroupType(groupKey, selectedGroup.group)
            // This runs only after the update call returns, so observers are told to refresh once
            // the write is done. If the update throws, no event is posted.
            refreshTrigger.postUnitEvent()
        }
    }
}
