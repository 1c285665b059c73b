/*
 * Drives the home screen: it starts loading home events through the fetcher and compose use case,
 * combines the event list state with the header's sports state into one SportsState, and turns
 * user callbacks into Event values on separate LiveData streams. Kotlin interface delegation
 * forwards members of HomeHeaderController and EventsListDelegate to the injected instances unless
 * they are overridden here. Retry and refresh reload both the event list and the header, while
 * refreshPublic reloads only the header.
 */
package cz.garrimex.sazkabet.home.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import eventitems.LiveEventItem
import eventslist.EventsListDelegate
import homecallbacks.HomeCallbacks
import homeheader.HomeHeaderController
import homescreen.ComposeHomeScreenUseCase
import homescreen.HomeButton
import homescreen.HomeEventsFetcher
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent
import registration.RegistrationCallbacks
import sportsstate.SportsCombinedState
import sportsstate.SportsState

/**
 * ViewModel for Home screen. Handles home header button events & initialization.
 */
class HomeFragmentViewModel(
    private val homeEventsFetcher: HomeEventsFetcher,
    private val composeHomeScreenUseCase: ComposeHomeScreenUseCase,
    private val eventsListDelegate: EventsListDelegate,
    private val homeHeaderController: HomeHeaderController,
)  : ViewModel(), RegistrationCallbacks,
    HomeCallbacks,
    HomeHeaderController by homeHeaderController,
    EventsListDelegate by eventsListDelegate,
    HomeFragmentActions {

    /**
     * Created on first access, which happens in initStateMediator during init, and pairs the event
     * list state with the header sports state so both are collected as one source.
     */
    private val combinedState by lazy {
        SportsCombinedState(
            eventsListDelegate.state.toLiveData(),
            homeHeaderController.getSportsState().toLiveData(),
        )
    }
    override val state by lazy { SportsState(viewModelScope) }

    // Forwarded state
    override val loadingState: LiveData<Boolean> = state.loading
    override val errorState: LiveData<Throwable?> = state.error
    override val refreshingState: LiveData<Boolean> = state.refreshing

    // One-shot UI events
    private val _eventIdEvents = MutableLiveData<Event<String>>()
    /**
     * Each private mutable stream is exposed read-only through one of the getters below.
     */
    private val eventIdEvents: LiveData<Event<String>> = _eventIdEvents.asLiveData()

    private val _liveEvents = MutableLiveData<Event<Unit>>()
    private val liveEvents: LiveData<Event<Unit>> = _liveEvents.asLiveData()

    private val _sportsEvents = MutableLiveData<Event<Unit>>()
    private val sportsEvents: LiveData<Event<Unit>> = _sportsEvents.asLiveData()

    private val _mostPopularEvents = MutableLiveData<Event<Unit>>()
    private val mostPopularEvents: LiveData<Event<Unit>> = _mostPopularEvents.asLiveData()

    private val _urlEvents = MutableLiveData<Event<String>>()
    private val urlEvents: LiveData<Event<String>> = _urlEvents.asLiveData()

    private val _refreshEvents = MutableLiveData<Event<Unit>>()
    private val refreshEvents: LiveData<Event<Unit>> = _refreshEvents.asLiveData()

    /**
     * Init runs after every property initializer above, so state and all event streams already
     * exist here.
     */
    init {
        startEvents(
            viewModelScope,
            { homeEventsFetcher.fetch() },
            { eventList -> composeHomeScreenUseCase.compose(eventList) }
        )
        attachScope(viewModelScope)
        initStateMediator()
    }

    fun getEventIdSelections(): LiveData<Event<String>> = eventIdEvents

    fun getUrlSelections(): LiveData<Event<String>> = urlEvents

    fun getLiveSelections(): LiveData<Event<Unit>> = liveEvents

    fun getSportsSelections(): LiveData<Event<Unit>> = sportsEvents

    fun getRefreshSelections(): LiveData<Event<Unit>> = refreshEvents

    fun getMostPopularSelections(): LiveData<Event<Unit>> = mostPopularEvents

    fun reloadIfNotLoadedPublic() {
        reloadIfNotLoaded()
    }

    /**
     * Reloads only the header, unlike onRetry and onRefresh, which also refresh the event list.
     */
    fun refreshPublic() = reloadHeader()

    override fun onEventSelected(eventId: String) {
        // Assigning value is synchronous and, as LiveData requires, must happen on the main
        // thread.
        _eventIdEvents.value = Event(eventId)
    }

    override fun onUrlSelected(url: String?) {
        // A null url is dropped and no event is emitted.
        if (url != null) {
            _urlEvents.value = Event(url)
        }
    }

    override fun onHomeButtonClicked(button: HomeButton) {
        // Only LIVE, SPORTS and MOST_POPULAR emit; any other button is ignored.
        when (button) {
            HomeButton.LIVE -> _liveEvents.postUnitEvent()
            HomeButton.SPORTS -> _sportsEvents.postUnitEvent()
            HomeButton.MOST_POPULAR -> _mostPopularEvents.postUnitEvent()
            else -> Unit
        }
    }

    override fun onRefreshClicked() {
        _refreshEvents.postUnitEvent()
    }

    override fun onRetry() {
        reloadAll()
    }

    override fun onRefresh() {
        reloadAll()
    }

    private fun initStateMediator() {
        viewModelScope.launch {
            // Each combined update is applied to state through StateCollector; collection stops
            // when viewModelScope is cancelled.
            combinedState.asFlow().collect(StateCollector(state))
        }
    }

    private fun reloadIfNotLoaded() {
        // The check runs in a coroutine, so any reload can happen after this method has returned.
        viewModelScope.launch {
            // Only the first emission counts. An empty flow gives null and a list without any
            // LiveEventItem gives false, and both trigger the reload.
            val needsReload = this@HomeFragmentViewModel.eventItemFlow().firstOrNull()
                ?.any { it is LiveEventItem } != true
            if (needsReload) {
                reloadAll()
            }
        }
    }

    /**
     * Refreshes the event list first, then the header; shared by onRetry, onRefresh and
     * reloadIfNotLoaded.
     */
    private fun reloadAll() {
        eventsListDelegate.refresh()
        homeHeaderController.reloadHeader()
    }


}
