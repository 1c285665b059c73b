/*
 * Drives a container of live tabs: fetchLiveTabs collects tab lists from ComposeLiveTabsUseCase
 * into liveTabsData and feeds loading, content and error events to RetryViewState. Until an index
 * is set, the first list holding a live sport tab preselects that tab through selectedTabFlow;
 * selectTab later replaces the index and emits the chosen tab as an Event. Fetch, scroll and
 * refresh requests are bare Event streams for the view. load, reload and dismiss share one path:
 * fetchLiveTabs handed to state.whenError, then a refresh event.
 */
package cz.garrimex.sazkabet.velderio.events.list.live

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import coroutines.safeLaunch
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import app.viewstate.retry.LoadEvent
import app.viewstate.retry.RetryViewState
import app.sports.tabs.LiveSportTabItem
import app.sports.tabs.TabItem
import timber.log.Timber
import Bf.ComposeLiveTabsUseCase
import app.viewstate.ViewStateSource
import ui.visibility.VisibilityState

class LiveContainerViewModel(private val composeLiveTabsUseCase: ComposeLiveTabsUseCase) :
    ViewModel(), VisibilityState, ViewStateSource {

    val state = RetryViewState(viewModelScope)
    override val loading: LiveData<Boolean> = state.retryVisible
    override fun observeVisible(): LiveData<Boolean> = state.progressVisible
    override val error: LiveData<Throwable?> = state.error

    private val refreshSignal: MutableLiveData<Event<Unit>> = MutableLiveData()
    private val refreshEvent: LiveData<Event<Unit>> = refreshSignal.asLiveData()

    private val liveTabsData = MutableLiveData<List<TabItem>>()
    private val liveTabs: LiveData<List<TabItem>> = liveTabsData.distinctUntilChanged()

    private val selectTabSignal: MutableLiveData<Event<TabItem>> = MutableLiveData()
    private val selectTabEvent: LiveData<Event<TabItem>> =
        selectTabSignal.asLiveData().distinctUntilChanged()

    private val fetchSignal: MutableLiveData<Event<Unit>> = MutableLiveData()
    private val fetchEvent: LiveData<Event<Unit>> = fetchSignal.asLiveData()
    /**
     * Job of the running collection, kept so cancelFetch can stop it.
     */
    private var fetchJob: Job? = null

    private val scrollSignal: MutableLiveData<Event<Unit>> = MutableLiveData()
    private val scrollEvent = scrollSignal.asLiveData()

    private val selectedTabFlow = MutableStateFlow<Int?>(null)
    /**
     * filterNotNull hides the initial null, so observers get an index only after one is set;
     * StateFlow also drops repeats of the same index.
     */
    private val selectedTabIndex = selectedTabFlow.filterNotNull().asLiveData()

    fun getFetchEvent(): LiveData<Event<Unit>> = fetchEvent
    fun getScrollEvent(): LiveData<Event<Unit>> = scrollEvent
    fun getRefreshEvent(): LiveData<Event<Unit>> = refreshEvent
    fun getSelectedTabIndex(): LiveData<Int> = selectedTabIndex
    fun getLiveTabs(): LiveData<List<TabItem>> = liveTabs
    fun getSelectTabEvent(): LiveData<Event<TabItem>> = selectTabEvent

    fun requestFetch() {
        fetchSignal.postUnitEvent()
    }

    fun requestScroll() {
        scrollSignal.postUnitEvent()
    }

    fun selectTab(index: Int) {
        selectedTabFlow.value = index
        // liveTabs comes from a distinctUntilChanged mediator, so its value stays null until that
        // LiveData has an active observer and a list; the index is stored even then, but no tab
        // event is sent, and an index past the list end sends none either.
        liveTabs.value?.getOrNull(index)?.let { tabItem ->
            selectTabSignal.value = Event(tabItem)
        }
    }

    fun fetchLiveTabs() {
        // FetchStart is sent only when popupVisible holds false; a null value skips it.
        if (state.popupVisible.value == false) state.onEvent(LoadEvent.FetchStart)
        // Stopping the previous collection keeps two flows from writing liveTabsData in turn.
        cancelFetch()
        // catch handles errors from the use case's flow; errors thrown while collecting reach
        // catch instead.
        fetchJob = viewModelScope.safeLaunch(
            execute = {
                composeLiveTabsUseCase.liveTabs()
                    .catch { reportError(it) }
                    .collect { list ->
                        liveTabsData.value = list
                        // Preselect the first live sport tab until a tab has been chosen
                        if (selectedTabFlow.value == null) {
                            // indexOfFirst gives -1 when the list has no live sport tab; the index
                            // then stays unset, so a later list can still preselect one.
                            val firstLiveIndex = list.indexOfFirst { it is LiveSportTabItem }
                            if (firstLiveIndex >= 0) selectedTabFlow.value = firstLiveIndex
                        }
                        // The flag tells the state whether the list came back empty.
                        state.onEvent(LoadEvent.ContentReceived(list.isEmpty()))
                    }
            },
            `catch` = { reportError(it) }
        )
    }

    fun load() {
        state.whenError { fetchLiveTabs() }
        refreshSignal.postUnitEvent()
    }

    override fun reload() {
        load()
    }

    fun cancelFetch() {
        fetchJob?.cancel()
    }

    /**
     * Both failure paths, from the flow's catch and from safeLaunch, go through here, so the state
     * and the log see each error.
     */
    private fun reportError(throwable: Throwable) {
        state.onEvent(LoadEvent.ErrorReceived(throwable))
        Timber.e(throwable)
    }

    override fun dismiss() {
        load()
    }
}
