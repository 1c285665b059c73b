package cz.garrimex.sazkabet.velderio.leagues.favourites

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ui.event.Event
import ui.event.asLiveData
import leagueitems.LeagueUiItem
import leaguelist.delegate.LeagueListDelegate
import leaguemodels.LeaguesUiModel
import cz.garrimex.sazkabet.velderio.leagues.list.ComposeLeaguesUiUseCase

/**
 * List behaviour comes from leagueListDelegate. This class only supplies the fetch and the two
 * callbacks.
 */
class ZalbeTiaViewModel(
        private val composeLeaguesUiUseCase: ComposeLeaguesUiUseCase,
        leagueListDelegate: LeagueListDelegate
) : ViewModel(), LeagueListDelegate by leagueListDelegate {

    private val leagueClicksMutable = MutableLiveData<Event<LeaguesUiModel>>()
    val leagueClicks: LiveData<Event<LeaguesUiModel>> = leagueClicksMutable.asLiveData()

    private val leaguesMutable = MutableLiveData<List<LeagueUiItem>>()
    val leagues: LiveData<List<LeagueUiItem>> = leaguesMutable.asLiveData()

    init {
        // Collection is tied to viewModelScope, so it ends when this view model is cleared.
        startLeagueCollection(
                viewModelScope,
                fetchLeagues = { composeLeaguesUiUseCase.fetch() },
                collectLeagues = {
                    leagues -> leaguesMutable.value = leagues
                },
                onLeagueClickedAction = {
                    leagueClick -> leagueClicksMutable.value = Event(leagueClick.id)
                }
        )

        loadLeagues()
    }
}
