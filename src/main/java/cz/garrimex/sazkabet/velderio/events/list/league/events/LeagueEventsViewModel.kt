package cz.garrimex.sazkabet.velderio.events.list.league.events

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.viewstate.retry.LoadEvent
import coroutines.safeLaunch
import filters.FiltersDelegate
import ellato.GroupsDelegateCallback
import velderio.events.usecase.FetchCustomMarketByIdUseCase
import ui.event.Event
import ui.event.asLiveData

/**
 * View model of the league events screen. Event list handling is delegated to
 * [GroupsDelegateCallback] and filter handling to [FiltersDelegate].
 */
class LeagueEventsViewModel(
    private val fetchLeagueEventsUseCase: FetchLeagueEventsUseCase,
    private val composeLeagueEventsUseCase: ComposeLeagueEventsUseCase,
    private val fetchCustomMarketByIdUseCase: FetchCustomMarketByIdUseCase,
    eventListDelegate: GroupsDelegateCallback,
    filtersDelegate: FiltersDelegate,
    savedStateHandle: SavedStateHandle,
) : ViewModel(),
    GroupsDelegateCallback by eventListDelegate,
    FiltersDelegate by filtersDelegate {

    /**
     * Throws IllegalArgumentException during construction if the saved state has no non-null
     * leagueId.
     */
    private val leagueArgs = LeagueEventsFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private val mutableEventsState = MutableLiveData<Event<SelectCustomMarketPayload>>()
    val eventsState: LiveData<Event<SelectCustomMarketPayload>> = mutableEventsState.asLiveData()

    /**
     * initCustomMarket only launches a coroutine, so the search query may be set after the events
     * have started loading.
     */
    init {
        initCustomMarket()
        attach(viewModelScope) { onFiltersChanged() }
        initEvents()
    }

    /**
     * Rebinds the event source so that the fetch picks up the new filter, then fetches the events again.
     */
    private fun onFiltersChanged() {
        initEvents()
        dismiss2()
    }

    private fun initCustomMarket() {
        viewModelScope.safeLaunch(execute = {
            val customMarket = fetchCustomMarketByIdUseCase.fetchCustomMarketById(leagueArgs.leagueId)
            // If there is no custom market, or it has no markets, a null query is passed on.
            val marketName = customMarket?.markets?.firstOrNull()?.name
            setSearchQuery(marketName)
        })
    }

    private fun initEvents() {
        bindEventSource(
            viewModelScope,
            fetchEvents = {
                val currentFilter = getCurrentFilter()
                fetchLeagueEventsUseCase.fetchLeagueEvents(
                    leagueArgs.leagueId,
                    currentFilter,
                )
            },
            transformEvents = { events, groupState ->

                if (events.isEmpty()) {
                    // An empty list is reported as empty content but still goes through
                    // composeEvents.
                    state.onEvent(LoadEvent.ContentReceived(isEmpty = true))
                }
                composeLeagueEventsUseCase(events, groupState)
            },
        )
    }

    /**
     * Emits a [SelectCustomMarketPayload] with the league ID and the given market name
     * to observers of [eventsState] as an [Event].
     *
     * @param marketName The name of the market to be selected.
     */
    fun selectMarket(marketName: String) {
        // Assigning to value requires the main thread. Each call posts a new Event, even when the
        // name is the same.
        mutableEventsState.value = Event(
            SelectCustomMarketPayload(
                leagueId = leagueArgs.leagueId,
                marketName = marketName,
            ),
        )
    }

    /**
     * Handles the user's selection of a market name by passing it to the filters
     * and to the event list.
     *
     * @param marketName The name of the market selected by the user.
     */
    fun onMarketSelected(marketName: String) {
        // The search query is set before the name is passed to the event list.
        setSearchQuery(marketName)
        onNameSelected(marketName)
    }

    fun refreshEvents() {
        resetFilters()
    }
}
