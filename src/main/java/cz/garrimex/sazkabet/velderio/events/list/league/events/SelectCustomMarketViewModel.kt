/*
 * Loads the custom markets for the league given in the dialog arguments and marks the one whose
 * name matches selectedCustomMarketName. It exposes loading, content or error through state, and
 * hands the user's pick back as a one-shot Event through result. The first fetch starts in init,
 * and fetchCustomMarkets can be called again to retry.
 */
package cz.garrimex.sazkabet.velderio.events.list.league.events

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coroutines.safeLaunch
import eventitems.SelectableCustomMarket
import flow.stateInWhileSubscribed
import kotlinx.coroutines.flow.MutableStateFlow
import velderio.events.usecase.FetchCustomMarketByIdUseCase
import ui.event.Event
import ui.event.asLiveData

class SelectCustomMarketViewModel(
    private val fetchCustomMarketByIdUseCase: FetchCustomMarketByIdUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val args = SelectCustomMarketDialogArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Starts at Progress. Each fetch emits Progress again, so a retry after an error shows
     * loading.
     */
    private val stateChannel = MutableStateFlow<ViewState>(ViewState.Progress)

    val state = stateInWhileSubscribed(
        stateChannel,
        ViewState.Progress
    )

    private val mutableResult = MutableLiveData<Event<SelectableCustomMarket>>()
    val result: LiveData<Event<SelectableCustomMarket>> = mutableResult.asLiveData()

    init {
        fetchCustomMarkets()
    }

    fun fetchCustomMarkets() {
        viewModelScope.safeLaunch(
            execute = {
                stateChannel.emit(ViewState.Progress)
                val customMarkets = fetchCustomMarketByIdUseCase.fetchCustomMarketById(args.leagueId)?.markets?.map {
                    // Selection is plain name equality. With "Goals" selected and markets Goals
                    // and Corners, this gives true and false; duplicate names would all be marked.
                    SelectableCustomMarket(it.name, args.selectedCustomMarketName == it.name)
                }
                // A missing sport or market list is shown as empty content
                stateChannel.emit(ViewState.Content(customMarkets ?: emptyList()))
            },
            catch = { throwable ->
                stateChannel.emit(ViewState.Error(throwable))
            }
        )
    }

    fun selectMarket(market: SelectableCustomMarket) {
        // postValue delivers the pick on the main thread, so it may be called from any thread.
        mutableResult.postValue(Event(market))
    }
}
