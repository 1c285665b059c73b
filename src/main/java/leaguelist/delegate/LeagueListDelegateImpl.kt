/*
 * Drives a league list through callbacks supplied by the caller. bind stores a scope and three
 * actions. fetchLeagues collects the fetch flow into the collect callback and reports its start
 * and any failure to a RetryViewState. Retry, dismiss and reload all re-run the fetch through the
 * state's error check. toggleFavourite posts a refresh event when the checker asks for one.
 */
package leaguelist.delegate

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import coroutines.safeLaunch
import ui.event.Event
import ui.event.postUnitEvent
import zalbetia.FavouriteLeagueChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.league.list.LeagueItem
import app.league.list.ListItem
import app.league.list.SpacerItem
import app.viewstate.retry.LoadEvent
import app.viewstate.retry.RetryViewState
import timber.log.Timber

internal class LeagueListDelegateImpl(
    private val toggleFavouriteLeagueUseCase: FavouriteLeagueChecker,
) : LeagueListDelegate {

    private var fetchJob: Job? = null
    /**
     * Set only by bind, so reading it any earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var scope: CoroutineScope
    private lateinit var fetchLeaguesAction: suspend () -> Flow<List<ListItem>>
    private lateinit var collectLeaguesAction: (List<ListItem>) -> Unit
    private lateinit var onLeagueClickedAction: (LeagueItem) -> Unit

    /**
     * Lazy so that the state is built from the scope stored by bind when it is first accessed.
     */
    override val state: RetryViewState by lazy {
        createState()
    }

    override val navigationEvent = MutableLiveData<Event<Unit>>()

    override val refreshEvent = MutableLiveData<Event<Unit>>()

    private fun createState(): RetryViewState {
        return RetryViewState(scope)
    }

    override val loading: LiveData<Boolean>
        get() = state.progressVisible

    override val error: LiveData<Throwable?>
        get() = state.error

    /**
     * Both dismiss and reload fall through to retry.
     */
    override fun dismiss() {
        retry()
    }

    override fun observeVisible(): LiveData<Boolean> {
        return state.retryVisible
    }

    override fun reload() {
        retry()
    }

    /**
     * The refetch is passed to whenError, so the state decides whether it runs.
     */
    override fun retry() = state.whenError { fetchLeagues() }

    override fun toggleFavourite(leagueId: String) {
        // The second lambda logs any error it receives through Timber at error level.
        scope.safeLaunch({
            val needsRefresh = toggleFavouriteLeagueUseCase.isLeagueFavourite(leagueId)
            if (needsRefresh) {
                refreshEvent.postUnitEvent()
            }
        }, { error ->
            Timber.log(Log.ERROR, error)
        })
    }

    override fun bind(
        scope: CoroutineScope,
        fetchLeagues: suspend () -> Flow<List<ListItem>>,
        collectLeagues: (List<ListItem>) -> Unit,
        onLeagueClickedAction: (LeagueItem) -> Unit,
    ) {
        this.scope = scope
        this.fetchLeaguesAction = fetchLeagues
        this.collectLeaguesAction = collectLeagues
        this.onLeagueClickedAction = onLeagueClickedAction
    }

    override fun fetchLeagues() {
        // Cancelling the previous job stops a repeated call from leaving two collectors feeding
        // collectLeaguesAction.
        fetchJob?.cancel()
        fetchJob = scope.launch {
            state.onEvent(LoadEvent.FetchStart)
            // A failure in the flow becomes an ErrorReceived event and ends collection; no success
            // event is sent here.
            fetchLeaguesAction.invoke()
                .catch { exception ->
                    state.onEvent(LoadEvent.ErrorReceived(exception))
                }.collect { list ->
                    collectLeaguesAction.invoke(list)
                }
        }
    }

    override fun onLeagueClicked(leagueUiItem: ListItem) {
        // Spacer clicks post a navigation event, and any other item type is ignored.
        when (leagueUiItem) {
            is LeagueItem -> onLeagueClickedAction.invoke(leagueUiItem)
            is SpacerItem -> {
                navigationEvent.postUnitEvent()
            }
            else -> {}
        }
    }
}
