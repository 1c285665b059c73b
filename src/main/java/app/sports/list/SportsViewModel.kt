/*
 * Exposes a ranked sports list for a screen and runs its load, progress, error and retry state
 * through one shared RetryViewState. Loading begins from init, and each call to fetchSports
 * cancels the earlier collection and reads the current start-time filter. It then feeds every
 * emitted list into both the state and the sports LiveData. A separate delayed job may raise the
 * progress indicator. Clicks and header actions become one-shot Event LiveData for the view to
 * consume.
 */
package app.sports.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sport.Sport
import app.sport2.Rank
import app.sport2.RankFour
import app.sport2.SportItem
import app.viewstate.ViewStateSource
import app.viewstate.retry.LoadEvent
import app.viewstate.retry.RetryViewState
import app.galnetix.StartTimeRange
import filters.FiltersDelegate
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent
import ui.visibility.VisibilityState
import kotlin.time.Duration.Companion.milliseconds

class SportsViewModel(
    private val composeSportsUiUseCase: ComposeSportsUiUseCase,
    private val filtersDelegate: FiltersDelegate,

    ) : ViewModel(),
    ViewStateSource,
    VisibilityState,
    FiltersDelegate by filtersDelegate {

    /**
     * Holds the running load so that a new fetch can cancel it, and only the newest filter's flow
     * then writes sportsList.
     */
    private var fetchJob: Job? = null

    val state: RetryViewState = RetryViewState(viewModelScope)

    /**
     * Backs observeVisible, so that visibility follows the retry indicator, not the progress one.
     */
    private val isLoading: LiveData<Boolean> = state.retryVisible

    private val sportsList = MutableLiveData<List<Rank>>()
    val sports: LiveData<List<Rank>> = sportsList.asLiveData()

    private val sportNameEvent = MutableLiveData<Event<String?>>()
    private val sportNameEvents = sportNameEvent.asLiveData()

    private val showAllEvent = MutableLiveData<Event<Unit>>()
    private val showAllEvents = showAllEvent.asLiveData()

    private val clearFiltersEvent = MutableLiveData<Event<Unit>>()
    private val clearFiltersEvents = clearFiltersEvent.asLiveData()

    init {
        // The block handed to attach is fetchSports, with viewModelScope as its scope.
        attach(viewModelScope) {
            fetchSports()
        }
    }

    private fun delayProgress() {
        // Launched on viewModelScope and not inside fetchJob, so cancelling a fetch does not
        // cancel this timer.
        viewModelScope.launch {
            delay(PROGRESS_DELAY)
            // FetchStart is sent only through whenIdle, after PROGRESS_DELAY of 500 ms, so a quick
            // load that has already reported content or an error need not show progress.
            state.whenIdle { state.onEvent(LoadEvent.FetchStart) }
        }
    }

    private fun fetchSports() {
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            delayProgress()

            // With no current filter, the load uses StartTimeRange.ALL.
            val startTimeRange = getCurrentFilter() ?: StartTimeRange.ALL

            // A flow error becomes ErrorReceived and ends collection, and each list reports
            // whether it is empty before it is published.
            composeSportsUiUseCase(startTimeRange)
                .catch { e -> state.onEvent(LoadEvent.ErrorReceived(e)) }
                .collect { sports ->
                    state.onEvent(LoadEvent.ContentReceived(sports.isEmpty()))
                    sportsList.value = sports
                }
        }
    }

    private fun postSportName(sport: Sport) {
        sportNameEvent.value = Event(sport.id)
    }

    fun getSportNameEvent(): LiveData<Event<String?>> = sportNameEvents

    fun getShowAllEvent(): LiveData<Event<Unit>> = showAllEvents

    fun getClearFiltersEvent(): LiveData<Event<Unit>> = clearFiltersEvents

    private val editFavouritesEvent = MutableLiveData<Event<Unit>>()

    fun getEditFavouritesEvent(): LiveData<Event<Unit>> = editFavouritesEvent.asLiveData()

    /** The favourite sports' header action: opens the sport order, where favourites are chosen. */
    fun onEditSportFavouritesClicked() {
        editFavouritesEvent.postUnitEvent()
    }

    fun clearFilters2() {
        clearFiltersEvent.postUnitEvent()
    }

    fun onItemClick(item: Rank) {
        // A SportItem posts its sport's id, a RankFour posts a show-all event, and any other row
        // is ignored.
        when (item) {
            is SportItem -> postSportName(item.sport)

            is RankFour -> showAllEvent.postUnitEvent()
            else -> Unit
        }
    }

    fun retry() {
        // Refetches only through state.whenError.
        state.whenError { fetchSports() }
    }

    override val loading: LiveData<Boolean> get() = state.progressVisible

    override val error: LiveData<Throwable?> get() = state.error

    /**
     * reload and dismiss both go through retry.
     */
    override fun reload() = retry()

    override fun observeVisible() = isLoading

    override fun dismiss() = retry()

    private companion object {
        private val PROGRESS_DELAY = 500.milliseconds
    }

}
