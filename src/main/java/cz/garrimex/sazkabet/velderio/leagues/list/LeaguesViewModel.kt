/*
 * Holds the leagues screen state. It binds the row flow from ComposeLeaguesUiUseCase through the
 * league-list delegate, publishes the rows as LeaguesListUpdate LiveData, and publishes league
 * clicks wrapped in Event. Header clicks update collapsedHeaders, which the use case combines, so
 * the list is rebuilt with that section folded or opened. Filter and league-list behaviour is
 * delegated, and the attach callback rebinds and refetches so that the use case runs with the
 * current filter.
 */
package cz.garrimex.sazkabet.velderio.leagues.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.collections.toggleItem
import ui.event.Event
import ui.event.asLiveData
import app.filter2.FilterItem
import filters.FiltersDelegate
import kotlinx.coroutines.flow.MutableStateFlow
import league2.League
import app.league.list.LeagueItem
import app.league.list.LeaguesHeaderItem
import app.league.list.ListItem
import leaguelist.delegate.LeagueListDelegate
import app.viewstate.retry.LoadEvent
import app.viewstate.ViewStateSource
import ui.visibility.VisibilityState

class LeaguesViewModel(
    private val composeLeaguesUiUseCase: ComposeLeaguesUiUseCase,
    private val filtersDelegate: FiltersDelegate,
    private val leaguesListDelegate: LeagueListDelegate,
    savedStateHandle: SavedStateHandle,
) : ViewModel(),
    LeagueListDelegate by leaguesListDelegate,
    FiltersDelegate by filtersDelegate {

    /**
     * Throws while the view model is being built if the saved state lacks sportId or sportName.
     */
    private val args = LeaguesFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private val mutableLeagueClicks = MutableLiveData<Event<League>>()
    val leagueClicks: LiveData<Event<League>> = mutableLeagueClicks.asLiveData()

    private val mutableLeagueItems = MutableLiveData<List<ListItem>>()

    /**
     * Set in toggleFilter and cleared in toLeaguesListUpdate once the mapped update has read it.
     * toLeaguesListUpdate reads it when items are mapped, not when they were loaded.
     */
    private var afterToggleFilter: Boolean = false

    /**
     * Each posted list is mapped into an update that carries the pending filter-toggle flag.
     */
    val leaguesListUpdate: LiveData<LeaguesListUpdate> = mutableLeagueItems.map(::toLeaguesListUpdate)

    private val collapsedHeaders = MutableStateFlow(emptySet<LeaguesHeaderItem.HeaderType>())

    /**
     * Binds the row flow before asking for leagues. The attach callback later repeats both steps
     * together.
     */
    init {
        initLeagues()
        fetchLeagues()

        attach(viewModelScope) {
            reloadLeagues()
        }
    }

    private fun reloadLeagues() {
        initLeagues()
        fetchLeagues()
    }

    private fun emitLeagueClick(item: LeagueItem) {
        mutableLeagueClicks.postValue(Event(item.league))
    }

    private fun onLeaguesLoaded(leagueItems: List<ListItem>) {
        // Tells state whether the list is empty before posting the rows.
        state.onEvent(LoadEvent.ContentReceived(isEmpty = leagueItems.isEmpty()))
        mutableLeagueItems.postValue(leagueItems)
    }

    private fun toLeaguesListUpdate(leagues: List<ListItem>) =
        LeaguesListUpdate(leagues, afterToggleFilter).also { afterToggleFilter = false }

    private fun toggleCollapsedHeader(headerType: LeaguesHeaderItem.HeaderType) {
        // Assigning a new set emits through collapsedHeaders into the use case's combine, which
        // rebuilds the rows.
        collapsedHeaders.value = collapsedHeaders.value.toggleItem(headerType)
    }

    /**
     * A header click only collapses or expands its own section, while any other row goes to the
     * delegate.
     */
    override fun onLeagueClicked(leagueUiItem: ListItem) {
        // Header clicks only collapse or expand their section
        when (leagueUiItem) {
            is LeaguesHeaderItem -> toggleCollapsedHeader(leagueUiItem.headerType)
            else -> leaguesListDelegate.onLeagueClicked(leagueUiItem)
        }
    }

    override fun toggleFilter(item: FilterItem) {
        // The flag is set before delegating, so the update caused by this toggle carries it.
        afterToggleFilter = true
        filtersDelegate.toggleFilter(item)
    }

    /**
     * getCurrentFilter is read when the fetch lambda runs, and the built flow keeps that value.
     * Picking up a new filter therefore needs a new call through reloadLeagues.
     */
    private fun initLeagues() = bind(
        scope = viewModelScope,
        fetchLeagues = {
            composeLeaguesUiUseCase(
                sportId = args.sportId,
                collapsedHeaders = collapsedHeaders,
                filter = getCurrentFilter()
            )
        },
        collectLeagues = ::onLeaguesLoaded,
        onLeagueClickedAction = ::emitLeagueClick
    )
}
