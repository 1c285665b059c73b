/*
 * Drives the markets list of one event's detail screen. It loads the event and the markets of the
 * selected market group, merges them with betting ratios and the collapse and expand id sets, and
 * publishes one combined state flow. Errors, retry requests and close requests are published as
 * one-shot LiveData events. The init block wires the pipelines that run for the life of the
 * ViewModel, while loadContent starts the cancellable detail and markets jobs. Fetched data and UI
 * choices are written into the MutableStateFlow fields, which feed both the use cases and
 * contentState. If the detail stream fails with EventFinishedException, markets are cleared and a
 * countdown runs, and a retry event is posted when it ends.
 */
package cz.garrimex.sazkabet.velderio.events.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.betting.outcome2.OutcomeSlot
import app.betting2.EventBettingRatios
import app.events.toggle.ComposeBettingRatiosUseCase
import app.events.toggle.ComposeMarketsUiUseCase
import app.events.toggle.FetchGroupMarketsUseCase
import app.events.toggle.SelectMarketGroupUseCase
import app.events.toggle.ToggleExpandedMarketUseCase
import app.events.toggle.ToggleExpandedOutcomesUseCase
import app.viewstate.ViewStateSource
import app.viewstate.retry.LoadEvent
import app.viewstate.retry.RetryViewState
import betting.jalvedor.outcome.OutcomeToggler
import cz.garrimex.sazkabet.velderio.events.detail.model.MediaType
import event.EventFinishedException
import event2.EventDetail
import event2.EventHasFinished
import event2.Market
import event2.MarketGroup
import bridenia.FavouriteMarketRemover
import flow.combine
import flow.countDownFlow
import flow.stateInWhileSubscribed
import coroutines.safeLaunch
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import sportsdata.extension.connectWith
import sportsdata.extension.unwrap
import velderio.markets.MarketForDetail
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent
import ui.visibility.VisibilityState
import kotlin.time.Duration

class EventDetailMarketsViewModel(
    savedStateHandle: SavedStateHandle,
    private val eventDetailDataSource: EventDetailDataSource,
    private val fetchGroupMarketsUseCase: FetchGroupMarketsUseCase,
    private val composeBettingRatiosUseCase: ComposeBettingRatiosUseCase,
    private val combineMarketGroupUseCase: SelectMarketGroupUseCase,
    private val composeMarketsUiUseCase: ComposeMarketsUiUseCase,
    private val outcomeToggler: OutcomeToggler,
    private val toggleExpandedMarket: ToggleExpandedMarketUseCase,
    private val toggleExpandedOutcomes: ToggleExpandedOutcomesUseCase,
    private val toggleFavouriteMarketUseCase: FavouriteMarketRemover,
): ViewModel(), ViewStateSource, VisibilityState {

    /**
     * Each toggle method cancels its own previous job before launching a new one, so only the
     * latest request for that action keeps running.
     */
    private var expandedMarketsJob: Job? = null
    private var expandedOutcomesJob: Job? = null
    private var favouriteJob: Job? = null
    private var detailJob: Job? = null
    private var marketsJob: Job? = null
    private var countdownJob: Job? = null

    /**
     * Read once at construction from the navigation arguments in the saved state; every fetch in
     * this class uses this id.
     */
    private val eventId: String = EventDetailMarketsFragmentArgs
        .fromSavedStateHandle(savedStateHandle)
        .eventId

    /**
     * Null until the first detail arrives; readers go through filterNotNull, so nothing derived
     * from the detail updates before then.
     */
    private val eventDetail: MutableStateFlow<EventDetail?> = MutableStateFlow(null)

    private val state = RetryViewState(
        scope = viewModelScope,
    )

    private val bettingRatios: MutableStateFlow<EventBettingRatios?> = MutableStateFlow(null)
    private val marketGroupCategories: MutableStateFlow<List<MarketForDetail>> = MutableStateFlow(listOf())
    private val marketGroups: MutableStateFlow<List<MarketGroup>> = MutableStateFlow(listOf())
    private val selectedMarketGroup: MutableStateFlow<MarketGroup?> = MutableStateFlow(null)
    /**
     * These flows are handed to the toggle use cases, which update them; the market UI pipeline
     * observes them and rebuilds the list on each change.
     */
    private val collapsedMarketIds: MutableStateFlow<Set<String>> = MutableStateFlow(setOf())
    private val expandedOutcomesIds: MutableStateFlow<Set<String>> = MutableStateFlow(setOf())
    private val collapsedMarkets: MutableStateFlow<List<Market>> = MutableStateFlow(listOf())
    private val isMarketsLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val selectedMediaType: MutableStateFlow<MediaType?> = MutableStateFlow(null)
    private val eventFinishedCountdown: MutableStateFlow<EventHasFinished?> = MutableStateFlow(null)

    /**
     * Emits liveNow of each non-null detail and skips repeats, so details with true, true, false
     * yield only true, false.
     */
    private val isEventFinishedFlow: Flow<Boolean> = eventDetail.filterNotNull().map { detail ->
        detail.liveNow
    }.distinctUntilChanged()

    /**
     * Maps the latest values of six flows to one EventDetailMarketsState, with
     * EventDetailMarketsState() as the starting value. The scoreboard is kept only while no media
     * type is selected, and the isMarketsLoading flag is passed on as shouldScrollToTop.
     */
    private val contentState = stateInWhileSubscribed(
        combine(
            collapsedMarkets,
            marketGroups,
            isMarketsLoading,
            eventDetail.filterNotNull(),
            selectedMediaType,
            eventFinishedCountdown,
        ) { markets, marketGroups, shouldScrollToTop, event, mediaType, eventFinishedCountdown ->
            EventDetailMarketsState(
                scoreboard = event.scoreboard.takeIf { mediaType == null },
                marketGroups = marketGroups,
                markets = markets,
                shouldScrollToTop = shouldScrollToTop,
                isLiveEvent = event.liveNow,
                eventHasFinished = eventFinishedCountdown,
            )
        },
        EventDetailMarketsState(),
    )

    /**
     * Each pair keeps the mutable holder private and exposes only the read side through the
     * getters at the end of the class.
     */
    private val errorEvents: MutableLiveData<Event<Throwable>> = MutableLiveData()
    private val errorSource: LiveData<Event<Throwable>> = errorEvents.asLiveData()

    private val retryEvents: MutableLiveData<Event<Unit>> = MutableLiveData()
    private val retrySource: LiveData<Event<Unit>> = retryEvents.asLiveData()

    private val closeEvents: MutableLiveData<Event<Unit>> = MutableLiveData()
    private val closeSource: LiveData<Event<Unit>> = closeEvents.asLiveData()

    /**
     * observeVisible returns state.retryVisible, and the loading property returns
     * state.progressVisible, through these aliases.
     */
    private val isLoading: LiveData<Boolean> = state.retryVisible
    private val errorState: LiveData<Throwable?> = state.error
    private val isEmpty: LiveData<Boolean> = state.progressVisible

    /**
     * Nothing here is cancelled by cancelJobs. These pipelines react to the state flows that
     * loadContent fills later.
     */
    init {
        combineCollapsedMarkets()
        combineSelectedMarketGroup()
        fetchBettingRatios()
    }

    /**
     * Each list built from the markets, collapse and expand sets, ratios and live flag is stored
     * in collapsedMarkets, which contentState reads.
     */
    private fun combineCollapsedMarkets() {
        composeMarketsUiUseCase
            .buildMarkets(
                marketsFlow = marketGroupCategories,
                collapsedMarketsFlow = collapsedMarketIds,
                expandedOutcomesFlow = expandedOutcomesIds,
                bettingRatios = bettingRatios,
                isEventLive = isEventFinishedFlow
            )
            .catch { emptyList<Market>() }
            .onEach { collapsedMarkets.value = it }
            .launchIn(viewModelScope)
    }

    /**
     * The event's market groups and the current selection go into the use case, and each resulting
     * list is stored in marketGroups for contentState.
     */
    private fun combineSelectedMarketGroup() {
        combineMarketGroupUseCase
            .selectMarketGroup(
                groupsFlow = eventDetail.filterNotNull().map { it.marketGroups },
                selectedGroupFlow = selectedMarketGroup,
            )
            .catch { emptyList<MarketGroup>() }
            .onEach { marketGroups.value = it }
            .launchIn(viewModelScope)
    }

    private fun fetchBettingRatios() {
        // Ratios are observed independently of loadContent, so cancelJobs does not restart them.
        viewModelScope.safeLaunch({
            composeBettingRatiosUseCase
                .observeBettingRatios(eventId)
                .collect {
                    bettingRatios.value = it
                }
        })
    }

    private fun fetchEventDetail() {
        // Failures other than EventFinishedException are reported to the retry state as
        // ErrorReceived, and the stream ends there.
        detailJob = viewModelScope.launch {
            eventDetailDataSource
                .fetchEvent(eventId, emptyList())
                .connectWith(state)
                .unwrap()
                .catch { cause ->
                    if (cause !is EventFinishedException) {
                        state.onEvent(LoadEvent.ErrorReceived(cause))
                        return@catch
                    }
                    // A finished event keeps its detail without markets and starts the countdown
                    selectedMarketGroup.emit(null)
                    // Re-emits the last known detail with an empty group list, which collect then
                    // stores; if no detail had arrived yet, nothing is emitted.
                    eventDetail.value?.let {
                        emit(it.copy(marketGroups = listOf()))
                    }
                    startEventHasFinishedCountdown()
                }
                .collect {
                    eventDetail.value = it
                    // A group is picked automatically only when none is selected, so a user's
                    // choice survives later detail updates; an empty group list leaves the
                    // selection null.
                    if (selectedMarketGroup.value == null) {
                        selectedMarketGroup.value = it.marketGroups.firstOrNull()
                    }
                }
        }
    }

    private fun fetchEventMarkets() {
        marketsJob = viewModelScope.launch {
            // flatMapLatest drops the previous group's observation whenever the selection changes,
            // so results for an old group cannot overwrite the markets of the new one.
            selectedMarketGroup
                .flatMapLatest {
                    fetchGroupMarketsUseCase.observeGroupMarkets(eventId, it)
                }
                .collect { result ->
                    if (result.isSuccess) {
                        // A success replaces the whole market list. A failure keeps the last list
                        // and posts a one-shot error event.
                        marketGroupCategories.value = result.getOrDefault(emptyList())
                    } else if (result.isFailure) {
                        result.exceptionOrNull()?.let {
                            errorEvents.value = Event(it)
                        }
                    }
                }
        }
    }

    fun loadContent() {
        // Loading is blocked while the finished-event countdown holds a value; a retry event is
        // posted when the countdown completes.
        if (eventFinishedCountdown.value != null) return
        // Cancelling first keeps a reload from leaving two detail or markets collectors writing
        // the same flows.
        cancelJobs()
        fetchEventDetail()
        fetchEventMarkets()
    }

    private fun startEventHasFinishedCountdown() {
        // Repeated EventFinishedException failures must not restart a countdown that is still
        // running.
        if (countdownJob?.isActive == true) {
            return
        }

        // Each tick publishes the remaining time. On completion the value is reset to null, which
        // lets loadContent run again, and a retry event is posted.
        countdownJob = countDownFlow(refreshInterval, Duration.ZERO)
            .onEach { remaining ->
                eventFinishedCountdown.emit(EventHasFinished(remaining))
            }
            .onCompletion {
                eventFinishedCountdown.emit(null)
                retryEvents.postUnitEvent()
            }
            .launchIn(viewModelScope)
    }

    override fun observeVisible(): LiveData<Boolean> {
        return isLoading
    }

    /**
     * loadContent is handed to state.whenError, and the close event is posted after that call in
     * every case.
     */
    fun retry() {
        state.whenError {
            loadContent()
        }
        closeEvents.postUnitEvent()
    }

    /**
     * Stops only the detail and markets jobs; the init pipelines, the countdown and the toggle
     * jobs keep running.
     */
    fun cancelJobs() {
        detailJob?.cancel()
        marketsJob?.cancel()
    }

    /**
     * Goes through retry, so a reload also posts a close event.
     */
    override fun reload() {
        retry()
    }

    override fun dismiss() {
        // noop
    }

    /**
     * Any pending removal is cancelled before the new one starts, so only the latest call keeps
     * running.
     */
    fun toggleFavourite(marketId: String) {
        favouriteJob?.cancel()
        favouriteJob = viewModelScope.safeLaunch({
            toggleFavouriteMarketUseCase.removeMarket(marketId = marketId)
        })
    }

    fun onOutcomeClicked(item: OutcomeSlot) {
        outcomeToggler.toggleOutcome(outcome = item.outcome)
    }

    fun getState() = state

    override val loading: LiveData<Boolean>
        get() = isEmpty

    fun setMediaType(mediaType: MediaType?) {
        selectedMediaType.value = mediaType
    }

    /**
     * This flag reaches contentState as shouldScrollToTop.
     */
    fun showLoading() {
        isMarketsLoading.value = true
    }

    fun hideLoading() {
        isMarketsLoading.value = false
    }

    fun selectMarketGroup(marketGroup: MarketGroup) {
        selectedMarketGroup.value = marketGroup
    }

    override val error: LiveData<Throwable?>
        get() = errorState

    /**
     * The use case receives the flow itself and updates collapsedMarketIds, which the market UI
     * pipeline observes.
     */
    fun toggleExpandedMarkets(marketId: String) {
        expandedMarketsJob?.cancel()
        expandedMarketsJob = viewModelScope.safeLaunch({
            toggleExpandedMarket.toggle(
                collapsedMarkets = collapsedMarketIds,
                marketId = marketId
            )
        })
    }

    /**
     * Same pattern as toggleExpandedMarkets, applied to expandedOutcomesIds.
     */
    fun toggleExpandedOutcomesGrid(outcomesGridId: String) {
        expandedOutcomesJob?.cancel()
        expandedOutcomesJob = viewModelScope.safeLaunch({
            toggleExpandedOutcomes.toggle(
                collapsedOutcomes = expandedOutcomesIds,
                outcomeGridId = outcomesGridId
            )
        })
    }

    /**
     * The single screen state for collectors; the getters below expose the one-shot LiveData
     * streams.
     */
    fun getContentState(): StateFlow<EventDetailMarketsState> = contentState

    fun getRetryEvents(): LiveData<Event<Unit>> {
        return retrySource
    }

    fun getCloseEvents(): LiveData<Event<Unit>> {
        return closeSource
    }

    fun getErrorEvents(): LiveData<Event<Throwable>> {
        return errorSource
    }
}
