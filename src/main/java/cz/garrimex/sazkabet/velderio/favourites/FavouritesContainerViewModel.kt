/*
 * Shows the favourites tabs to the UI. fetchTabs collects the use case's tab flow and connects it
 * to the shared RetryViewState, which records progress, errors and content. Each received list is
 * then posted to tabs. Visibility, loading and error are all read from that one state object.
 * Retry and dismiss both go through refreshState, which passes a refetch to state.whenError and
 * then posts a Unit event. The selected tab index is kept apart from this, in a StateFlow.
 */
package cz.garrimex.sazkabet.velderio.favourites

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.viewstate.ViewStateSource
import app.viewstate.retry.LoadEvent
import app.viewstate.retry.RetryViewState
import favourites.usecase2.FetchFavouritesTabsUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import sportsdata.extension.connectWith
import sportsdata.extension.unwrap
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent
import ui.visibility.VisibilityState

class FavouritesContainerViewModel(
    private val fetchFavouritesTabsUseCase: FetchFavouritesTabsUseCase,
) : ViewModel(), ViewStateSource, VisibilityState {

    /**
     * Holds the running collection so that the next fetchTabs or cancelFetchTabs can cancel it
     * first, keeping at most one fetch active.
     */
    private var tabsJob: Job? = null

    val state = RetryViewState(viewModelScope)
    val visible: LiveData<Boolean> = state.retryVisible
    override fun observeVisible(): LiveData<Boolean> = visible
    override val loading: LiveData<Boolean> = state.progressVisible
    override val error: LiveData<Throwable?> = state.error

    private val _events = MutableLiveData<Event<Unit>>()
    val events: LiveData<Event<Unit>> = _events.asLiveData()

    private val _tabs = MutableLiveData<List<FavouritesListItem>>()
    /**
     * distinctUntilChanged stops observers being notified again when a refetch posts a list equal
     * to the current one.
     */
    val tabs: LiveData<List<FavouritesListItem>> = _tabs.distinctUntilChanged()

    /**
     * Starts at 0. setSelectedIndex does not check the value against the size of tabs.
     */
    private val _selectedIndex = MutableStateFlow(0)
    val selectedIndex: LiveData<Int> = _selectedIndex.asLiveData()

    fun setSelectedIndex(index: Int) {
        _selectedIndex.value = index
    }

    override fun reload() {
        refreshState()
    }

    override fun dismiss() {
        refreshState()
    }

    fun refreshState() {
        // The refetch is handed to whenError on the state, and the event below is posted whatever
        // that call does.
        state.whenError {
            fetchTabs()
        }
        _events.postUnitEvent()
    }

    fun cancelFetchTabs() {
        tabsJob?.cancel()
    }

    fun fetchTabs() {
        cancelFetchTabs()
        // catch only sees errors from upstream of it. It turns them into ErrorReceived on the
        // state instead of letting them reach the coroutine, so the job ends quietly after a
        // failure.
        tabsJob = viewModelScope.launch {
            fetchFavouritesTabsUseCase
                .fetchTabs()
                .connectWith(state)
                .catch { throwable -> state.onEvent(LoadEvent.ErrorReceived(throwable)) }
                .unwrap()
                .collect {
                    // An empty list is still posted to tabs. The state is told it was empty so it
                    // can show that case instead of plain content.
                    state.onEvent(LoadEvent.ContentReceived(isEmpty = it.isEmpty()))
                    _tabs.postValue(it)
                }
        }
    }
}
