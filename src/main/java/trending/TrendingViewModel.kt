/*
 * Shows trending content as either an events list or a leagues list, switched by chip selection.
 * Events come from the delegate through bindEventSource and eventItemsFlow, while leagues come
 * from composeTrendingLeagues into mutableLeagues, tracked by their own stateHolder. Each list is
 * combined with selectedFilter, so only the selected kind emits items, and a chip appears only for
 * a kind that has items. A mediator merges the delegate's load state with the leagues state into
 * loadState, whose LiveData drive progress, error, retry and the empty placeholder. init starts
 * loading first, then begins copying the merged state into loadState.
 */
package trending

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.events2.EventRepository
import app.league.list.LeagueItem
import app.league.list.ListItem
import app.viewstate.ViewStateSource
import app.viewstate.retry.ContentState
import app.viewstate.retry.LoadEvent.ContentReceived
import app.viewstate.retry.LoadEvent.ErrorReceived
import app.viewstate.retry.LoadEvent.FetchStart
import app.viewstate.retry.RetryViewState
import coroutines.safeLaunch
import eventitems.EventItem
import flow.stateInWhileSubscribed
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ellato.SportFilterActions
import league2.League
import velderio.events.grouping.EventGrouping
import velderio.events.grouping.GroupSettingsType.BY_EVENT_INDEX
import trending2.TrendingChip.ChipType
import trending2.TrendingChip.ChipType.EVENTS
import trending2.TrendingChip.ChipType.LEAGUES
import trending2.TrendingChip
import ui.event.Event
import ui.event.asLiveData
import ui.visibility.VisibilityState

/**
 * Most screen behaviour is delegated to eventsListDelegate, but loading, error, eventItems and the
 * dismiss, retry and reload actions are overridden here so they follow the combined
 * events-and-leagues state.
 */
class TrendingViewModel(
    private val eventListsDataSource: EventRepository,
    private val eventsBySportsAndLeagueGrouping: EventGrouping,
    private val composeTrendingLeagues: ComposeTrendingLeaguesUseCase,
    private val eventsListDelegate: SportFilterActions,
) : ViewModel(), ViewStateSource by eventsListDelegate, VisibilityState by eventsListDelegate,
    SportFilterActions by eventsListDelegate {

    companion object {
        private val DEFAULT_FILTER = ChipType.EVENTS
    }

    /**
     * Held so each loadLeagues call cancels the previous collection, leaving one flow writing
     * mutableLeagues and stateHolder.
     */
    private var leaguesJob: Job? = null

    private val selectedFilter: MutableStateFlow<ChipType> = MutableStateFlow(DEFAULT_FILTER)

    /**
     * [RetryViewState] of the trending leagues loading.
     */
    private val stateHolder: RetryViewState by lazy { createStateHolder() }

    private val mutableLeagues: MutableStateFlow<List<ListItem>> = MutableStateFlow(emptyList())

    /**
     * With three league items and EVENTS selected this emits an empty list, and switching to
     * LEAGUES re-emits the three without refetching.
     */
    val leagues: LiveData<List<ListItem>> = mutableLeagues.combine(selectedFilter) { items, selected ->
        items.takeIf { selected == LEAGUES } ?: emptyList()
    }.asLiveData()


    private val _leagueSelectionEvents: MutableLiveData<Event<League>> = MutableLiveData()
    val leagueSelectionEvents: LiveData<Event<League>> = _leagueSelectionEvents.asLiveData()
    /**
     * Same gating as leagues: event items pass through only while EVENTS is selected.
     */
    private val filteredEventItems = eventItemsFlow.combine(selectedFilter) { items, selected ->
        items.takeIf { selected == EVENTS } ?: emptyList()
    }
    override val eventItems: LiveData<List<EventItem>> = filteredEventItems.asLiveData()

    /**
     * With no events and two leagues this yields only LEAGUES, so if EVENTS is still selected, no
     * chip is marked selected.
     */
    private val typeChips = eventItemsFlow.combine(
        mutableLeagues
    ) { events, leagues ->
        buildList {
            if (events.isNotEmpty()) {
                add(EVENTS)
            }

            if (leagues.isNotEmpty()) {
                add(LEAGUES)
            }
        }
    }
    val allChips = typeChips.combine(
        selectedFilter
    ) { typeChips, selectedFilter ->
        typeChips.map { TrendingChip(it, it == selectedFilter) }
    }.stateInWhileSubscribed(emptyList())

    // Merges the delegate's state with the leagues state; collected into loadState.
    private val mediatorState: TrendingStateMediator by lazy { createMediatorState() }

    /**
     * Separate from stateHolder, which tracks only leagues; this one receives the merged state
     * from the mediator.
     */
    val loadState: RetryViewState by lazy { createFilterStateHolder() }
    val retryVisible: LiveData<Boolean> = loadState.retryVisible
    override val loading: LiveData<Boolean> = loadState.progressVisible
    override val error: LiveData<Throwable?> = loadState.error
    /**
     * Lazy because it reads loadState.state.
     */
    val noItemsPlaceholderVisible: LiveData<Boolean> by lazy { createNoItemsPlaceholder() }

    init {
        load()
        initStateMediator()
    }

    private fun createStateHolder(): RetryViewState = RetryViewState(viewModelScope)

    private fun createFilterStateHolder(): RetryViewState = RetryViewState(viewModelScope)

    private fun createMediatorState(): TrendingStateMediator =
        TrendingStateMediator(
            eventsListDelegate.state.state.filterNotNull(),
            stateHolder.state.filterNotNull(),
        )

    /**
     * True only when both lists are empty and the merged state is Content, so the placeholder
     * stays hidden while loading or after an error.
     */
    private fun createNoItemsPlaceholder(): LiveData<Boolean> = combine(
        eventItemsFlow,
        mutableLeagues,
        loadState.state,
    ) { events, leagues, state ->
        events.isEmpty() && leagues.isEmpty() && state is ContentState.Content
    }.asLiveData()

    private fun initStateMediator() {
        viewModelScope.launch {
            mediatorState.stateFlow.collect(loadState::setState)
        }
    }

    private fun load() {
        bindEventSource(
            scope = viewModelScope,
            fetchEvents = { eventListsDataSource.fetchTrendingEvents() },
            transformEvents = { events, filters ->
                eventsBySportsAndLeagueGrouping.group(events, filters, BY_EVENT_INDEX)
            }
        )
        loadLeagues()
    }

    private fun loadLeagues() {
        // Without this, a retry would leave the old league collection running alongside the new
        // one.
        leaguesJob?.cancel()

        // Marks FetchStart, marks content received on every emission before storing it, and
        // reports any failure to stateHolder as ErrorReceived.
        leaguesJob = viewModelScope.safeLaunch(
            execute = {
                stateHolder.onEvent(FetchStart)

                composeTrendingLeagues()
                    .onEach { stateHolder.onEvent(ContentReceived()) }
                    .collect { mutableLeagues.value = it }
            },
            catch = { throwable -> stateHolder.onEvent(ErrorReceived(throwable)) }
        )
    }

    /**
     * Dismiss, retry and reload all rebind the event source and restart the leagues load.
     */
    override fun dismiss() = load()

    override fun retry() = load()

    override fun reload() = load()

    override fun observeVisible(): LiveData<Boolean> = retryVisible

    fun setSelectedFilter(selected: ChipType) {
        selectedFilter.value = selected
    }

    /**
     * Only LeagueItem produces a selection event; other items are ignored. postValue lets this run
     * off the main thread.
     */
    fun onLeagueClicked(item: ListItem) {
        when (item) {
            is LeagueItem -> _leagueSelectionEvents.postValue(Event(item.league))
            else -> Unit
        }
    }

    /**
     * Filters are always reset, but leagues are reloaded only through stateHolder.whenError rather
     * than unconditionally.
     */
    fun refresh() {
        eventsListDelegate.resetFilters()
        stateHolder.whenError { loadLeagues() }
    }
}
