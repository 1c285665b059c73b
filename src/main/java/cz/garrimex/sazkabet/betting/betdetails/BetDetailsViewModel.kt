/*
 * Loads one bet by the id from the screen's navigation arguments and exposes it as a list of
 * display items, a loading and error view state, and single events for the UI. loadBet collects
 * the details flow into betDetailState, a nullable state flow. outcomeItems reads it through
 * filterNotNull, so items appear only after the first bet arrives. Most actions read
 * betDetailState when they run, so before loading ends copying the ticket number and betting again
 * do nothing, and a complaint carries an empty bet id. Every result is sent as an Event value in
 * LiveData.
 */
package cz.garrimex.sazkabet.betting.betdetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.bet2.Bet
import app.bet2.BetAction
import app.betting.jalvedor.ClearJalveDorUseCase
import app.quatalio.JalveDorDataSource
import app.user3.UserRepository
import app.viewstate.ContentState
import app.viewstate.FailState
import app.viewstate.ProgressState
import app.viewstate.ViewStateHolder
import app.viewstate.ViewStateSource
import coroutines.safeLaunch
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ui.event.Event
import ui.event.postUnitEvent
import ui.event.asLiveData
import telvefen.BetAgainOutcomeComposer
import bet.details.OutcomeItem
import bet.details.BetDetailsOutcome as OutcomeRow
import bet.details.OutcomeRowMapper

class BetDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    private val userRepository: UserRepository,
    private val getBetDetails: GetBetDetailsUseCase,
    private val deleteJalveDorUseCase: ClearJalveDorUseCase,
    private val jalveDorDataSource: JalveDorDataSource,
    private val betAgainOutcomeComposer: BetAgainOutcomeComposer,
) :
    ViewModel(), ViewStateSource {

    /**
     * Kept so that a reload cancels the previous collection; without this, two collections could
     * write betDetailState and the view state at once.
     */
    private var loadJob: Job? = null

    private val _copyTicketNumberEvents = MutableLiveData<Event<String>>()
    val copyTicketNumberEvents = _copyTicketNumberEvents.asLiveData()

    private val _betIdEvents = MutableLiveData<Event<String>>()
    val betIdEvents = _betIdEvents.asLiveData()

    private val _complaintPayloadEvents = MutableLiveData<Event<SendComplaintPayload>>()
    val complaintPayloadEvents = _complaintPayloadEvents.asLiveData()

    private val routeArgs = BetDetailsFragmentArgs.fromSavedStateHandle(savedStateHandle)
    private val betId: String = routeArgs.betId
    /**
     * Null until the first bet arrives, then holds the latest bet, which every action reads at
     * call time.
     */
    private val betDetailState = MutableStateFlow<Bet?>(null)
    private val betDetailFlow: Flow<Bet> = betDetailState.filterNotNull()
    private val outcomeMapper = OutcomeMapper()

    /**
     * For each bet, the list is the mapper's items followed by OutcomeRowMapper's items, and it is
     * rebuilt whenever a reload stores a new bet.
     */
    val outcomeItems: LiveData<List<OutcomeItem>> = betDetailFlow
        .map { outcomeMapper.buildOutcomeItems(it) + OutcomeRowMapper(it) }
        .asLiveData()

    private val _errorEvents = MutableLiveData<Event<Throwable>>()
    val errorEvents = _errorEvents.asLiveData()

    private val _betAgainSuccessEvents = MutableLiveData<Event<Unit>>()
    val betAgainSuccessEvents = _betAgainSuccessEvents.asLiveData()

    private val _outcomeClickEvents = MutableLiveData<Event<String>>()
    val outcomeClickEvents = _outcomeClickEvents.asLiveData()

    /**
     * Starts in progress, so loading reports true before loadBet has set any state.
     */
    val stateHolder = ViewStateHolder(ProgressState)
    override val loading: LiveData<Boolean>
        get() = stateHolder.isProgress
    override val error: LiveData<Throwable?>
        get() = stateHolder.error

    init {
        loadBet()
    }

    private fun loadBet() {
        // Cancelling first means only the newest load can change the state.
        loadJob?.cancel()
        loadJob = viewModelScope.safeLaunch({
            stateHolder.setState(ProgressState)
            // A failing flow sets FailState here and then emits nothing, so no ContentState
            // follows it.
            getBetDetails(betId).catch {
                stateHolder.setState(FailState(it))
            }.collect { data ->
                betDetailState.value = data
                stateHolder.setState(ContentState)
            }

        }, {
            stateHolder.setState(FailState(it))
        })
    }

    private fun onBetAgainPressed() {
        viewModelScope.safeLaunch({
            val bet = betDetailState.value
            // Only outcomes with unknown status are rebuilt as selections; with no bet loaded or
            // none left, the slip is not touched and no event is sent.
            val selections = bet?.outcomes.orEmpty()
                .filter { it.isUnknownStatus() }
                .map { betAgainOutcomeComposer.compose(it) }

            if (selections.isEmpty()) return@safeLaunch

            // The bet slip is emptied before the bet's selections are added again
            deleteJalveDorUseCase.clearJalveDor()
            // Selections are added in the bet's outcome order.
            selections.forEach { jalveDorDataSource.toggle(it) }
            _betAgainSuccessEvents.postUnitEvent()
        }, { throwable ->
            _errorEvents.value = Event(throwable)
        })
    }

    private fun onComplaintPressed() {
        viewModelScope.launch {
            // A missing player id, or a bet that has not loaded, gives empty strings in the
            // payload instead of stopping the complaint.
            val playerId = userRepository.getUser().playerId.orEmpty()
            val betId = betDetailState.value?.id.orEmpty()
            _complaintPayloadEvents.value = Event(
                SendComplaintPayload(
                    playerId = playerId,
                    betId = betId
                )
            )
        }
    }


    fun handleAction(action: BetAction) {
        when (action) {
            BetAction.COPY_TICKET_NUMBER -> copyTicketNumber()
            BetAction.BET_AGAIN -> onBetAgainPressed()
            BetAction.COMPLAINT -> onComplaintPressed()
        }
    }

    /**
     * Restarts loading from the progress state, cancelling any load still running.
     */
    override fun reload() {
        loadBet()
    }

    fun copyBetId() {
        // Uses the id from the navigation arguments, so it works before the bet loads.
        _betIdEvents.value = Event(betId)
    }

    /**
     * Only outcome rows lead to their event; other items are ignored.
     */
    fun onOutcomeClicked(item: OutcomeItem) {
        if (item is OutcomeRow) {
            _outcomeClickEvents.value = Event(item.eventId)
        }
    }

    private fun copyTicketNumber() {
        // Nothing is sent until a bet has loaded.
        val bet = betDetailState.value ?: return
        _copyTicketNumberEvents.value = Event(bet.ticketNumber)
    }

    /**
     * Matches the argument against the loaded bet's ticketNumber; it returns false when no bet is
     * loaded or they differ, otherwise it restarts loading and returns true.
     */
    fun reloadIfSameBet(betId: String): Boolean {
        if (betDetailState.value?.ticketNumber != betId) return false
        loadBet()
        return true
    }

    data class SendComplaintPayload(
        val playerId: String,
        val betId: String,
    )
}
