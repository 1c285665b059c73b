/*
 * Builds an event list from a caller-supplied event source and item transform, and publishes the
 * result as both a StateFlow and LiveData. bindEventSource must run first: it stores the scope and
 * the two lambdas, and it starts copying selected outcomes and favourite ids into state flows.
 * Each fetch cancels the running pipeline and launches a new one. That pipeline ties the source to
 * the RetryViewState, retries with backoff, marks favourites, applies the transform and attaches
 * selected outcomes before writing the items. Item and favourite clicks are forwarded as one-shot
 * Event LiveData.
 */
package ellato

import app.model.event.EventPreview
import app.betting.outcome2.OutcomeSlot
import app.quatalio.JalveDorDataSource
import app.feed.DataWithWebSocketStatus
import app.viewstate.retry.LoadEvent
import app.viewstate.retry.RetryViewState
import alleto.JalveDorOutcome
import betting.jalvedor.outcome.OutcomeToggler
import eventitems.EventItem
import eventitems.MatchEventItem
import favourites.usecase.IsFavouriteEvent
import favourites.usecase.ObserveFavouriteEvents
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent
import flow.withLinearAndExponentialBackoff
import sportsdata.extension.connectWith
import sportsdata.extension.unwrap
import coroutines.safeLaunch
import timber.log.Timber
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class CommonEventListDelegate<T>(
    private val outcomeToggler: OutcomeToggler,
    private val jalveDorDataSource: JalveDorDataSource,
    private val fetchFavouriteEventIdsUseCase: ObserveFavouriteEvents,
    private val toggleFavouriteEventUseCase: IsFavouriteEvent
) : SportsFilterViewModel<T> {

    /**
     * Set only in bindEventSource; reading it earlier, directly or through state or fetch, throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var scope: CoroutineScope

    /**
     * Assigned in bindEventSource and invoked on every fetch; the transform gets the
     * favourite-marked previews plus the current selection value.
     */
    private lateinit var fetchEvents: suspend () -> Flow<DataWithWebSocketStatus<List<EventPreview>>>
    private lateinit var transformEvents: suspend (List<EventPreview>, T) -> List<EventItem>

    /**
     * Kept so that retry and each new fetch can cancel the previous pipeline before another is
     * launched.
     */
    private var fetchJob: Job? = null

    /**
     * Lazy because RetryViewState needs scope, which exists only after bindEventSource; the first
     * read of state creates it with that scope.
     */
    private val stateLazy = lazy { createState() }

    /**
     * While this is empty, fetch passes skipFetchStart = false to connectWith; once any items are
     * stored, later fetches pass true.
     */
    private val eventItemsState = MutableStateFlow(emptyList<EventItem>())
    private val eventItemsLiveData = eventItemsState.asLiveData()

    /**
     * Both start as empty lists, so combine in fetch never waits on them, and a change to either
     * re-emits the list without refetching.
     */
    private val outcomes = MutableStateFlow(emptyList<JalveDorOutcome>())
    private val favourites = MutableStateFlow(emptyList<String>())

    private val favouriteEventIdClicks = MutableLiveData<Event<String>>()
    private val favouriteEventIdFlow = favouriteEventIdClicks.asLiveData()

    private fun createState(): RetryViewState {
        return RetryViewState(scope)
    }

    /**
     * Used for each backoff retry, for give-up and for any error reaching catch, always with
     * skipDelay = true.
     */
    private fun showError(throwable: Throwable) {
        state.onEvent(LoadEvent.ContentReceived(throwable = throwable, skipDelay = true))
    }

    /**
     * Only ever sets isFavourite to true; a flag already set on a preview is kept even when its id
     * is absent from favourites.
     */
    private fun markFavourites(
        events: List<EventPreview>,
        favourites: List<String>
    ): List<EventPreview> {
        return events.map {
            if (it.id in favourites) {
                it.copy(isFavourite = true)
            } else {
                it
            }
        }
    }

    private fun mapOutcomes(
        outcomes: List<JalveDorOutcome>,
        events: List<EventItem>
    ): List<EventItem> = events.map { event ->
        if (event is MatchEventItem) {
            // The map is rebuilt for every match item, and with duplicate eventIds associateBy
            // keeps the last outcome; unmatched items pass through unchanged.
            val outcome = outcomes.associateBy { it.eventId }[event.id]
            if (outcome != null) {
                event.withSelectedOutcome(outcome)
            } else event
        } else event
    }


    override val state: RetryViewState get() = stateLazy.value

    override val loading: LiveData<Boolean> get() = state.progressVisible
    private val errorEvents = MutableLiveData<Event<Unit>>()
    private val retryEvents = MutableLiveData<Event<Unit>>()

    override val navigationEvents: MutableLiveData<Event<Unit>> get() = errorEvents

    override val errorMessages: LiveData<Event<String>> get() = favouriteEventIdFlow
    override val error: LiveData<Throwable?> get() = state.error

    override fun retry() {
        fetchJob?.cancel()
    }

    override fun dismiss() {
        resetFilters()
    }

    override fun dismiss2() {
        fetch()
    }


    /**
     * The second lambda logs the throwable it receives; a navigation event is posted only when
     * isFavourite returns true.
     */
    override fun openEvent(eventId: String) {
        scope.safeLaunch(
            {
                if (toggleFavouriteEventUseCase.isFavourite(eventId)) {
                    navigationEvents.postUnitEvent()
                }
            },
            {
                Timber.e(it)
            }
        )
    }

    /**
     * Feeds the same LiveData that backs errorMessages.
     */
    override fun closeEvent(eventId: String) {
        favouriteEventIdClicks.value = Event(eventId)
    }

    override fun handleOutcome(outcome: OutcomeSlot) {
        outcomeToggler.toggleOutcome(outcome.outcome)
    }

    override fun observeVisible(): LiveData<Boolean> = state.retryVisible
    override val eventItems: LiveData<List<EventItem>> get() = eventItemsLiveData

    override val eventItemsFlow: Flow<List<EventItem>> get() = eventItemsState
    override val confirmEvents: MutableLiveData<Event<Unit>> get() = retryEvents

    /**
     * The refetch runs only if state.whenError invokes its block; dismiss and reload both route
     * through here.
     */
    override fun resetFilters() {
        state.whenError {
            fetch()
        }
    }

    override fun reload() {
        resetFilters()
    }

    /**
     * Only match items emit their id; other item types are ignored.
     */
    override fun addEventItem(eventItem: EventItem) {
        if (eventItem is MatchEventItem) {
            favouriteEventIdClicks.value = Event(eventItem.id)
        }
    }

    override fun bindEventSource(
        scope: CoroutineScope,
        fetchEvents: suspend () -> Flow<DataWithWebSocketStatus<List<EventPreview>>>,
        transformEvents: suspend (List<EventPreview>, T) -> List<EventItem>
    ) {
        this.scope = scope
        this.fetchEvents = fetchEvents
        this.transformEvents = transformEvents

        // Both collectors live as long as the given scope and keep the outcome and favourite flows
        // current between fetches.
        with(scope) {
            jalveDorDataSource.observeSelectedOutcomes()
                .onEach {
                    outcomes.value = it
                }
                .launchIn(this)

            fetchFavouriteEventIdsUseCase.getFavouriteEventIds()
                .onEach {
                    favourites.value = it
                }
                .launchIn(this)
        }
    }

    private fun fetch() {
        retry()
        // Favourites are marked on raw previews before the transform because the transform turns
        // them into EventItems, and mapOutcomes then needs MatchEventItem results.
        fetchJob = scope.launch {
            fetchEvents()
                .connectWith(
                    viewState = state,
                    skipFetchStart = eventItemsState.value.isNotEmpty()
                )
                .unwrap()
                .withLinearAndExponentialBackoff(
                    onRetry = { showError(it) },
                    onGiveUp = { showError(it) }
                )
                .combine(favourites) { events, favourites ->
                    markFavourites(events, favourites)
                }
                // the selection flow only triggers re-emission; its current value is read on transform
                .combine(getSelectionFlow()) { events, _ ->
                    transformEvents(events, getSelectionFlow().value)
                }
                .combine(outcomes) { events, outcomes ->
                    mapOutcomes(outcomes, events)
                }
                .catch { showError(it) }
                .collect {
                    // This single write drives both eventItemsFlow and the LiveData; StateFlow
                    // drops a list equal to the current one.
                    eventItemsState.value = it
                }
        }
    }
}
