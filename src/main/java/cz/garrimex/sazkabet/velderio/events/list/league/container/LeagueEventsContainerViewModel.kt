/*
 * Holds the state of the league events container screen. On creation it reads the league id from
 * the saved state and loads the league metadata once, which it exposes as tabsLiveData and as the
 * league name derived from it. fetchTabs loads the tab items separately and connects that flow to
 * a RetryViewState, which supplies the loading and error streams that ViewStateSource requires.
 * retry and reload pass fetchTabs to state.whenError and then post a navigation event.
 */
package cz.garrimex.sazkabet.velderio.events.list.league.container

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.velderio.leagues.FetchLeagueMetaDataUseCase
import app.velderio.leagues.FetchLeagueTabsUseCase
import app.velderio.leagues.LeagueMetaData
import app.viewstate.ViewStateSource
import app.viewstate.retry.LoadEvent
import app.viewstate.retry.RetryViewState
import coroutines.safeLaunch
import cz.garrimex.sazkabet.velderio.leagues.model.LeagueName
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import sportsdata.extension.connectWith
import sportsdata.extension.unwrap
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent

class LeagueEventsContainerViewModel(
    savedStateHandle: SavedStateHandle,
    private val fetchLeagueTabsUseCase: FetchLeagueTabsUseCase,
    private val fetchLeagueMetaDataUseCase: FetchLeagueMetaDataUseCase
) : ViewModel(), ViewStateSource {

    /**
     * This reference lets a new fetchTabs call, or cancelFetchTabs, stop the previous collection
     * before another one starts.
     */
    private var fetchTabsJob: Job? = null

    /**
     * Construction throws if leagueId is missing or null in the saved state, because
     * fromSavedStateHandle requires it.
     */
    private val args = LeagueEventsContainerFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private val leagueTabsState = MutableLiveData<LeagueMetaData>()
    val tabsLiveData = leagueTabsState.asLiveData()

    private fun mapLeagueName(leagueMetaData: LeagueMetaData) = leagueMetaData.leagueName

    /**
     * Updates whenever leagueTabsState receives new metadata, so the league name follows the
     * latest metadata load.
     */
    val leagueNameLiveData: LiveData<LeagueName?> = leagueTabsState.map { mapLeagueName(it) }

    private val navigationEventState = MutableLiveData<Event<Unit>>()
    val navigationEvents: LiveData<Event<Unit>> = navigationEventState.asLiveData()

    val state: RetryViewState = RetryViewState(viewModelScope)

    override val loading: LiveData<Boolean> = state.progressVisible
    override val error: LiveData<Throwable?> = state.error

    private val tabItemsState = MutableLiveData<List<LeagueTab>>()
    /**
     * A tab list equal to the previous one is not emitted again, so observers see no repeated
     * identical lists.
     */
    val tabItemsLiveData: LiveData<List<LeagueTab>> = tabItemsState.distinctUntilChanged()

    init {
        fetchLeagueMetaData()
    }

    private fun fetchLeagueMetaData() {
        // Runs once from init. A failed load leaves leagueTabsState unset, and nothing here
        // requests it again.
        viewModelScope.safeLaunch(execute = {
            leagueTabsState.value = fetchLeagueMetaDataUseCase(args.leagueId)
        })
    }

    fun cancelFetchTabs() {
        fetchTabsJob?.cancel()
    }

    fun fetchTabs() {
        // Cancelling first keeps at most one tab collection running, so an older flow cannot
        // overwrite tabItemsState after a newer one has started.
        cancelFetchTabs()
        fetchTabsJob = viewModelScope.launch {
            fetchLeagueTabsUseCase.fetchLeagueTabs(args.leagueId)
                .connectWith(state)
                // errors of the wrapped flow are reported to the view state
                .catch { state.onEvent(LoadEvent.ErrorReceived(it)) }
                .unwrap()
                .collect { tabItemsState.value = it }
        }
    }

    fun retry() {
        state.whenError { fetchTabs() }
        // The navigation event is posted on every call, after fetchTabs has been handed to
        // state.whenError.
        navigationEventState.postUnitEvent()
    }

    override fun reload() = retry()
}
