/*
 * Loads the bets shown for one ticket through the compose use case and stores them in a state
 * flow. The selected bet is derived by combining that flow with a tab index flow. From that, it
 * exposes the detail type, placement time and tab bar visibility as LiveData. On creation it
 * checks the user's login state, whose callbacks post login or logout events or reload, and starts
 * a load. Every load first cancels the one still running.
 */
package cz.garrimex.sazkabet.betting.betdetails.container

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.bet2.Bet
import coroutines.safeLaunch
import cz.garrimex.sazkabet.betting.betdetails.BetType2 as BetDetailsType
import cz.garrimex.sazkabet.mivorio.player.model.BetType
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import cz.garrimex.sazkabet.betting.evtavio.container.usecases.CheckUserStateUseCase
import app.viewstate.ViewStateHolder as BetDetailsContentState
import app.viewstate.ContentState
import app.viewstate.FailState
import app.viewstate.ProgressState
import app.viewstate.ViewStateSource
import java.time.ZonedDateTime

class BetDetailsContainerViewModel(
    savedStateHandle: SavedStateHandle,
    private val composeBetDetailsContainerUseCase: ComposeBetDetailsContainerUseCase,
    private val checkUserState: CheckUserStateUseCase
) : ViewModel(), ViewStateSource {

    private val args = BetDetailsContainerFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Starts empty, so until the first load finishes the selected bet is null and the tab bar
     * stays hidden.
     */
    private val betsFlow = MutableStateFlow<List<Bet>>(emptyList())

    val bets: LiveData<List<Bet>> = betsFlow.asLiveData()

    private val selectedTabIndexFlow = MutableStateFlow(0)
    /**
     * The selected bet is the bet at the current tab index, or null when the index is outside the
     * list, for example -1 or past the end.
     */
    private val selectedBetFlow = betsFlow.combine(selectedTabIndexFlow, { items, index -> items.elementAtOrNull(index) })
    val betDetailsType: LiveData<BetDetailsType> = selectedBetFlow.map { bet ->
        when (bet?.betType) {
            null -> BetDetailsType.EMPTY
            // A bet of this kind with exactly one outcome shows as SOLO; two or more outcomes, or
            // null outcomes, give AKO.
            BetType.AKO_OR_SINGLE ->
                if (bet?.outcomes?.size == 1) {
                    BetDetailsType.SOLO
                } else {
                    BetDetailsType.AKO
                }
            BetType.COMBI -> BetDetailsType.COMBI
        }
    }.asLiveData()
    val betTime: LiveData<ZonedDateTime?> = selectedBetFlow.map { bet ->
        bet?.placedAt
    }.asLiveData()
    private val tabIndexEventSource = MutableLiveData<Event<Int>>()

    val tabIndexEvent = tabIndexEventSource.asLiveData()
    private val loggedInEventSource = MutableLiveData<Event<Unit>>()
    val loggedInEvent = loggedInEventSource.asLiveData()
    private val loggedOutEventSource = MutableLiveData<Event<Unit>>()
    val loggedOutEvent = loggedOutEventSource.asLiveData()

    val contentState = BetDetailsContentState(ProgressState)
    override val loading = contentState.isProgress
    override val error = contentState.error

    private var loadBetsJob: Job? = null

    /**
     * The tab bar shows only once content has loaded and there are at least two bets; a single bet
     * keeps it hidden.
     */
    val tabBarVisible: LiveData<Boolean> = contentState.state.combine(betsFlow) { state, tabs ->
        return@combine state is ContentState && tabs.size > 1
    }.asLiveData()

    init {
        checkIsUserLogged()
        loadBets()
    }


    private fun checkIsUserLogged() {
        // The redirectLogin callback posts the login event, popScreen posts the logout event, and
        // reloadData starts a fresh load.
        viewModelScope.launch {
            checkUserState(
                redirectLogin = { loggedInEventSource.postUnitEvent() },
                popScreen = { loggedOutEventSource.postUnitEvent() },
                reloadData = { loadBets() }
            )
        }
    }

    private fun loadBets() {
        // Cancelling first means calls from init, reloadData or reload() leave only the latest
        // load's result in betsFlow.
        loadBetsJob?.cancel()
        loadBetsJob = viewModelScope.safeLaunch({
            contentState.setState(ProgressState)
            val bets = composeBetDetailsContainerUseCase.compose(args.betId, args.cashoutFilter)
            betsFlow.value = bets
            // Preselect the tab of the bet the screen was opened for
            val index = bets.indexOfFirst { bet -> bet.ticketNumber == args.betId }
            // When no bet has that ticket number, indexOfFirst gives -1, so the selected bet is
            // null and betDetailsType becomes EMPTY.
            selectedTabIndexFlow.value = index
            // This is posted after the index flow is set, so the view can move its tab to match
            // the derived selection.
            tabIndexEventSource.postValue(Event(index))
            contentState.setState(ContentState)
        }, { throwable ->
            contentState.setState(FailState(throwable))
        })
    }

    /**
     * This changes selectedBetFlow and so betDetailsType and betTime; there is no range check, so
     * an out-of-range index yields EMPTY.
     */
    fun selectTab(index: Int) {
        selectedTabIndexFlow.value = index
    }

    override fun reload() {
        loadBets()
    }
}
