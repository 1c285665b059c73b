/*
 * Drives a trending screen that shows either leagues or events, depending on which chip tab is
 * selected. Events are bound through the delegate and grouped by league at sport level, while
 * leagues are collected from composeTrendingLeagues into leaguesSource. Both lists are combined
 * with selectedTab, so only the selected tab's list is non-empty. The delegate's state and
 * eventsListState are merged through CombinedState into leaguesState, which backs the loading and
 * error LiveData.
 */
package cz.garrimex.sazkabet.velderio.sports.ui.trending

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import cj.RegistrationCallbacks
import dj.EventsListCallbacks
import ej.CombinedState
import ej.ListState
import ej.SportsState
import ej.StateEvent
import eq.ComposeTrendingLeagues
import fi.launch
import fq.Chip
import app.galnetix.CategoryType as DrilldownLevel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import li.retryWithBackoff
import mo.EventListsDataSource
import no.EventsByLeagueGrouping
import nj.ToggleFavouriteLeagueUseCase
import po.EventsListDelegate
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent
import qp.OpenLeague
import timber.log.Timber
import app.league.list.LeagueItem
import up.TrendingItem
import eventitems.EventItem

class TrendingViewModel(
    private val eventListsDataSource: EventListsDataSource,
    private val eventsByLeagueGrouping: EventsByLeagueGrouping,
    private val composeTrendingLeagues: ComposeTrendingLeagues,
    private val toggleFavouriteLeagueUseCase: ToggleFavouriteLeagueUseCase,
    private val eventsListDelegate: EventsListDelegate,
) : ViewModel(),
    RegistrationCallbacks by eventsListDelegate,
    EventsListCallbacks by eventsListDelegate,
    EventsListDelegate by eventsListDelegate {

    private fun initStateMediator() {
        viewModelScope.launch {
            // This coroutine lives as long as viewModelScope and forwards every merged state into
            // leaguesState.
            combinedState.states().collect(leaguesState::post)
        }
    }

    private fun load() {
        // The first lambda supplies the source flow, and the trailing one turns each emitted list
        // into league groups at SPORT level.
        bindEvents(viewModelScope, { eventListsDataSource.observeEvents() }) {
            eventsByLeagueGrouping.groupByLeague(it, listOf(DrilldownLevel.SPORT))
        }
        loadLeagues()
    }

    private var loadLeaguesJob: Job? = null

    private fun loadLeagues() {
        // Cancelling the previous job keeps a retry or refresh from leaving two collectors writing
        // leaguesSource and eventsListState.
        loadLeaguesJob?.cancel()
        loadLeaguesJob = viewModelScope.launch(
            block = {
                eventsListState.emit(StateEvent.Loading)
                composeTrendingLeagues.compose()
                    .retryWithBackoff { eventsListState.emit(StateEvent.Error(it)) }
                    .onEach { eventsListState.emit(StateEvent.Loaded) }
                    .collect { leaguesSource.value = it }
            },
            onError = {
                eventsListState.emit(StateEvent.Error(it))
            }
        )
    }

    /**
     * Retry and refresh both rebind events and restart the leagues load.
     */
    override fun onRetry() {
        load()
    }

    override fun onRefresh() {
        load()
    }

    fun selectTab(selected: Chip.Type) {
        selectedTab.value = selected
    }

    fun onLeagueClick(item: TrendingItem) {
        // Non-league items are ignored.
        if (item is LeagueItem) {
            openLeagueEvents.value = Event(item.toOpenLeague())
        }
    }

    fun retryLoad() {
        eventsListDelegate.reloadEvents()
        // The leagues reload is deferred to eventsListState.onIdle rather than started
        // immediately.
        eventsListState.onIdle {
            loadLeagues()
        }
    }

    fun toggleFavouriteLeague(leagueId: String) {
        viewModelScope.launch(block = {
            val isFavourite = toggleFavouriteLeagueUseCase.toggle(leagueId)
            if (isFavourite) {
                // Only a toggle that ends favourited posts an event; removing a favourite posts
                // nothing.
                toggleFavouriteEvents.postUnitEvent()
            }
        }, {
            // Failures are only logged, so the UI gets no error.
            Timber.log(Log.ERROR, it)
        })
    }

    private val eventsListState: SportsState by lazy { SportsState(viewModelScope) }
    private val leaguesSource = MutableStateFlow(listOf<TrendingItem>())
    /**
     * Tabs follow enum declaration order.
     */
    private val tabs = MutableStateFlow(Chip.Type.values().toList())
    private val selectedTab = MutableStateFlow(DEFAULT_TAB)
    /**
     * For example, with tabs [LEAGUES, EVENTS] and LEAGUES selected, this gives LEAGUES marked
     * selected and EVENTS not selected.
     */
    val chips: LiveData<List<Chip>> = combine(tabs, selectedTab) { tabs, selected ->
        tabs.map { Chip(it, it == selected) }
    }.asLiveData()
    private val filteredLeagues = combine(leaguesSource, selectedTab) { leagues, selected ->
        leagues.takeIf { selected == Chip.Type.LEAGUES } ?: emptyList()
    }
    val leaguesFlow: LiveData<List<TrendingItem>> = filteredLeagues.asLiveData()
    private val openLeagueEvents = MutableLiveData<Event<OpenLeague>>()
    val openLeagueFlow = openLeagueEvents.asLiveData()

    private val toggleFavouriteEvents = MutableLiveData<Event<Unit>>()
    val toggleFavouriteFlow = toggleFavouriteEvents.asLiveData()

    private val filteredEvents = combine(eventFlow(), selectedTab) { events, selected ->
        events.takeIf { selected == Chip.Type.EVENTS } ?: emptyList()
    }
    override val eventsFlow: LiveData<List<EventItem>> = filteredEvents.asLiveData()
    /**
     * Being lazy, this is built when initStateMediator first reads it.
     */
    private val combinedState by lazy {
        CombinedState(eventsListDelegate.getState().stateFlow, eventsListState.stateFlow)
    }
    val leaguesState: SportsState by lazy { SportsState(viewModelScope) }
    /**
     * These values reflect the merged state of both events and leagues, not leagues alone.
     */
    override val loadingFlag: LiveData<Boolean> = leaguesState.loading
    override val loadingFlagOut: LiveData<Boolean> = leaguesState.loadingOut
    override val loadErrors: LiveData<Throwable> = leaguesState.errors

    /**
     * One filtered list is always empty because of the tab filter, so this shows when the selected
     * tab's list is empty after loading. With EVENTS selected, no events, and state Loaded, the
     * result is true.
     */
    val noItemsPlaceholderVisible: LiveData<Boolean> by lazy {
        combine(filteredEvents, filteredLeagues, leaguesState.stateFlow) { events, leagues, state ->
            events.isEmpty() && leagues.isEmpty() && state is ListState.Loaded
        }
            .asLiveData()
    }

    // Runs after all properties above are initialized
    init {
        load()
        initStateMediator()
    }

    companion object {
        private val DEFAULT_TAB = Chip.Type.LEAGUES
    }
}
