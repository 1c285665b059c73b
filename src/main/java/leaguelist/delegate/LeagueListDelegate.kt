/*
 * Declares a league-list contract that exposes a retry view state and one-shot refresh and
 * navigation events, plus actions for fetching, clicking, retrying and toggling favourites.
 */
package leaguelist.delegate

import androidx.lifecycle.MutableLiveData
import ui.event.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import app.league.list.LeagueItem
import app.league.list.ListItem
import app.viewstate.retry.RetryViewState
import app.viewstate.ViewStateSource
import ui.visibility.VisibilityState

interface LeagueListDelegate : ViewStateSource, VisibilityState {
    val state: RetryViewState

    val refreshEvent: MutableLiveData<Event<Unit>>

    val navigationEvent: MutableLiveData<Event<Unit>>

    /**
     * Supplies the scope and the callbacks that the other methods run against, so the shown
     * implementation needs this called before any of them.
     */
    fun bind(
        scope: CoroutineScope,
        fetchLeagues: suspend () -> Flow<List<ListItem>>,
        collectLeagues: (List<ListItem>) -> Unit,
        onLeagueClickedAction: (LeagueItem) -> Unit,
    )

    fun fetchLeagues()

    fun onLeagueClicked(leagueUiItem: ListItem)

    fun retry()

    fun toggleFavourite(leagueId: String)
}
