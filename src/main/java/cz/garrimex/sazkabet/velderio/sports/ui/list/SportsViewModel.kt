/*
 * Backs the sports list screen: it loads sports for the currently selected filter, publishes them
 * as LiveData, and turns item clicks and favourite toggles into events. Loading, fetching and
 * error status all live in one SportsState, which the screen reads through the loading, fetching
 * and error accessors. The init block hands fetchSports to the filter delegate as its callback.
 * Each fetch cancels the previous job, schedules a delayed loading indicator and then collects the
 * composed flow. Each emission posts Loaded and replaces the list. Retries and refreshes go
 * through the state's delayProgress with fetchSports as its action.
 */
package cz.garrimex.sazkabet.velderio.sports.ui.list

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sports.list.ComposeSportsUiUseCase
import coroutine.launchCatching
import cz.garrimex.sazkabet.velderio.sports.model.SportNavigationPayload
import errors.ErrorStateOwner
import favourites.ToggleFavouriteSportUseCase
import filters.FilterDelegate
import flows.retryWithBackoff
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import loading.LoadingStateOwner
import sportlist.FavouriteItem
import app.sport2.SportItem
import sportlist.SportListItem
import state.SportsState
import state.StateEvent
import timber.log.Timber
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent

class SportsViewModel(
    private val composeSportsUiUseCase: ComposeSportsUiUseCase,
    private val toggleFavouriteSportUseCase: ToggleFavouriteSportUseCase, private val filtersDelegate: FilterDelegate
) : ViewModel(), LoadingStateOwner, ErrorStateOwner, FilterDelegate by filtersDelegate {

    // STATE
    val state: SportsState =
        SportsState(viewModelScope, null)

    override val loading: LiveData<Boolean> = state.loading()

    private val sportsMutable = MutableLiveData<List<SportListItem>>()
    val sports: LiveData<List<SportListItem>> = sportsMutable.asLiveData()

    // EVENTS
    private val navigationEventMutable = MutableLiveData<Event<SportNavigationPayload>>()
    val navigationEvent: LiveData<Event<SportNavigationPayload>> =
        navigationEventMutable.asLiveData()

    private val showAllEventMutable = MutableLiveData<Event<Unit>>()
    val showAllEvent: LiveData<Event<Unit>> = showAllEventMutable.asLiveData()

    private val refreshEventMutable = MutableLiveData<Event<Unit>>()
    val refreshEvent: LiveData<Event<Unit>> = refreshEventMutable.asLiveData()

    /**
     * Holds the running collection so that a new fetch, or cancelFetch, stops it. This keeps at
     * most one collector writing to sports.
     */
    private var fetchJob: Job? = null

    fun cancelFetch() {
        fetchJob?.cancel()
    }

    /**
     * Subscribes to [composeSportsUiUseCase] and posts the fetched sports to [sports].
     */
    fun fetchSports() {
        // Without this cancel, a collection started for an earlier filter could keep overwriting
        // the list after the filter changes.
        cancelFetch()
        fetchJob = launchCatching(
            viewModelScope,
            {
                // This launches its own coroutine and returns at once, so collection starts
                // immediately. Loading is posted only if the state is still loading after
                // PROGRESS_DELAY_MS.
                delayProgress()
                // Failures seen by the retry operator are posted as Error events. Errors that
                // escape the flow reach onError below.
                composeSportsUiUseCase.compose(selectedFilter)
                    .retryWithBackoff { postError(it) }
                    .onEach { state.post(StateEvent.Loaded) }
                    .collect {
                        sportsMutable.value = it
                    }
            },
            onError = { postError(it) })

    }

    fun onItemClick(item: SportListItem) {
        when (item) {
            is SportItem -> {
                // The currently selected filter is sent along, so the next screen opens with the
                // same filter as this list.
                navigationEventMutable.value = Event(
                    SportNavigationPayload.fromSport(item.sport, selectedFilter)
                )
            }
            is FavouriteItem -> {
                // A favourites entry requests the show-all screen instead of navigating. Item
                // types not matched here are ignored.
                showAllEventMutable.postUnitEvent()
            }
        }
    }

    /**
     * The Job is returned so that callers can await or cancel the toggle. A refresh is requested
     * only when toggle returns true. Failures are only logged and never reach the error state.
     */
    fun toggleFavourite(sportId: String): Job {
        return launchCatching(
            viewModelScope,
            {
                if (toggleFavouriteSportUseCase.toggle(sportId)) {
                    refreshEventMutable.postUnitEvent()
                }
            },
            onError = { Timber.log(Log.ERROR, it) })
    }

    override fun onRefresh() {
        retry()
    }

    override fun getFetching(): LiveData<Boolean> = state.fetching()

    override fun getErrors(): LiveData<Throwable> = state.errors()

    override fun onRetry() {
        retry()
    }

    fun retry() {
        // Unlike a filter change, this fetches through the state's delayProgress rather than
        // calling fetchSports directly.
        state.delayProgress(action = this::fetchSports)
    }

    private fun postError(e: Throwable) {
        state.post(StateEvent.Error(e))
    }

    // Posts the loading state only once the delay has passed.
    private fun delayProgress() {
        viewModelScope.launch {
            delay(PROGRESS_DELAY_MS)
            state.runIfStillLoading { state.post(StateEvent.Loading) }
        }
    }

    private companion object {
        /**
         * With this delay, a fetch that finishes within 500 ms never shows a loading state.
         */
        private val PROGRESS_DELAY_MS: Duration = 500.milliseconds
    }

    init {
        // This init block comes last, so state and every LiveData field are already initialized
        // when the callback runs fetchSports.
        initFilters(viewModelScope) { fetchSports() }
    }
}
