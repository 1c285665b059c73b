/*
 * Turns the favourite leagues from the compose use case into a LiveData list and forwards league
 * taps as events. At creation it hands the fetch and both callbacks to the delegate, then starts
 * the first load. refresh goes back through the delegate's retry.
 */
package app.velderio.favourites

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ui.event.Event
import ui.event.asLiveData
import app.league.list.ListItem
import app.viewstate.retry.LoadEvent
import leaguelist.delegate.LeagueListDelegate
import league2.League

/**
 * List behaviour comes from leagueListDelegate. This class only supplies the fetch and the two
 * callbacks.
 */
class FavouritesLeaguesViewModel(
        private val composeLeaguesUiUseCase: ComposeFavouritesLeaguesUiUseCase,
        leagueListDelegate: LeagueListDelegate
) : ViewModel(), LeagueListDelegate by leagueListDelegate {

    /**
     * Each tap posts a new Event that holds only the tapped League, not the whole click object.
     */
    private val leagueClicksMutable = MutableLiveData<Event<League>>()
    val leagueClicks: LiveData<Event<League>> = leagueClicksMutable.asLiveData()

    private val leaguesMutable = MutableLiveData<List<ListItem>>()
    val leagues: LiveData<List<ListItem>> = leaguesMutable.asLiveData()

    /**
     * collectLeagues uses setValue, so it must run on the main thread. It tells state whether the
     * list is empty before publishing it: an empty favourites list gives ContentReceived(isEmpty =
     * true).
     */
    init {
        // Collection is tied to viewModelScope, so it ends when this view model is cleared.
        bind(
                viewModelScope,
                fetchLeagues = { composeLeaguesUiUseCase() },
                collectLeagues = {
                    leagues -> state.onEvent(LoadEvent.ContentReceived(isEmpty = leagues.isEmpty()))
                    leaguesMutable.value = leagues
                },
                onLeagueClickedAction = {
                    leagueClick -> leagueClicksMutable.value = Event(leagueClick.league)
                }
        )

        // The first load starts only after bind has been given the fetch and the callbacks.
        fetchLeagues()
    }

    /**
     * refresh has no logic of its own and simply forwards to the delegate's retry.
     */
    fun refresh() = retry()
}
