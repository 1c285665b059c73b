/*
 * ViewModel for an ako bet slip screen. It collects slips from the compose use case into a state
 * flow, and from that flow it derives the item list, the summary, the stake, the potential win and
 * the submit flags. A view state holder tracks whether loading is in progress, finished with
 * content, or failed. User actions run use cases in viewModelScope and report results to the UI as
 * one-shot Event LiveData. Construction starts the first fetch, and reload fetches again only
 * after a failure.
 */
package app.jalvedor.ako

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.jalvedor.JalveDorItem
import app.jalvedor.OutcomeItem
import app.jalvedor.OutcomeProvider
import app.betting.jalvedor.JalveDorAccessState
import app.betting.jalvedor.JalveDorTrackingPayload
import app.betting.jalvedor.ComposeAkoItemsUseCase
import app.betting.jalvedor.FetchJalveDorTrackingPayloadUseCase
import app.betting.jalvedor.PlaceBetCheckUseCase
import app.betting.jalvedor.RemoveOutcomeUseCase
import app.betting.errors.BettingErrorView
import app.stake.ako.AkoStakeController
import app.viewstate.ContentState
import app.viewstate.FailState
import app.viewstate.ProgressState
import app.viewstate.ViewStateHolder
import app.viewstate.ViewStateSource
import alleto.Bet
import alleto.BetContent
import alleto.JalveDorViewModel
import betting.input.StakeViewModel
import coroutines.safeLaunch
import cz.garrimex.sazkabet.mivorio.player.model.BetType
import java.math.BigDecimal
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent

/**
 * Through delegation, stakeController answers StakeViewModel members and bettingErrorHandler
 * answers BettingErrorView members, except those overridden here; init hands the same error
 * handler to the stake controller.
 */
class JalveDorAkoViewModel(
    private val composeAkoItemsUseCase: ComposeAkoItemsUseCase,
    private val deleteOutcomeUseCase: RemoveOutcomeUseCase,
    private val placeBetCheckUseCase: PlaceBetCheckUseCase,
    private val fetchJalveDorTrackingPayloadUseCase: FetchJalveDorTrackingPayloadUseCase,
    private val stakeController: AkoStakeController,
    private val bettingErrorHandler: BettingErrorView,
) : ViewModel(),
    ViewStateSource,
    JalveDorViewModel,
    StakeViewModel by stakeController,
    BettingErrorView by bettingErrorHandler {

    /**
     * Holds the running compose collection so a new fetch can cancel it; it stays uninitialised
     * until the first fetch.
     */
    private lateinit var detailJob: Job

    private val stateHolder = ViewStateHolder(ProgressState)
    /**
     * Stays null until the first slip arrives; every derived stream drops that null, so observers
     * never see an empty slip.
     */
    private val jalveDorState = MutableStateFlow<BetContent?>(null)
    val jalveDorItems = jalveDorState.filterNotNull().map { it.items }.asLiveData()
    /**
     * Slips whose bet is null are skipped, so the summary can lag behind jalveDorItems.
     */
    val jalveDorSummary = jalveDorState.filterNotNull().map { it.bet }.filterNotNull().asLiveData()
    private val _betTypeChanges = MutableLiveData<Event<BetType>>()
    val betTypeChanges = _betTypeChanges.asLiveData()
    private val _errorMessages = MutableLiveData<Event<String>>()
    val errorMessages = _errorMessages.asLiveData()
    private val _trackingPayloadEvents = MutableLiveData<Event<JalveDorTrackingPayload>>()
    val trackingPayloadEvents = _trackingPayloadEvents.asLiveData()
    private val _navigateBackEvents = MutableLiveData<Event<Unit>>()
    val navigateBackEvents = _navigateBackEvents.asLiveData()

    private val _clearStakeEvents = MutableLiveData<Event<Unit>>()
    val clearStakeEvents = _clearStakeEvents.asLiveData()

    /**
     * Stake and potential win derive from jalveDorSummary, so they emit only for slips that carry a
     * bet.
     */
    override val totalStake = jalveDorSummary.map(::extractStake)
    override val potentialWin = jalveDorSummary.map(::extractPotentialWinnings)

    // Betting needs a valid slip, no displayed errors and a positive stake.
    override val isEnabled: LiveData<Boolean> by lazy {
        // combine emits only after all three sources have emitted once, so isEnabled stays unset
        // until a slip with a bet exists. For example, a valid slip with no errors and a stake of
        // 0 gives false, while a stake of 10 gives true.
        combine(
            jalveDorState.filterNotNull().map { it.isValidForSubmit() },
            bettingErrorHandler.errorsDisplayed,
            totalStake.asFlow(),
        ) { isValid, hasErrors, stakeAmount ->
            isValid && !hasErrors && stakeAmount > BigDecimal.ZERO
        }.asLiveData()
    }
    /**
     * True only while the place-bet check in clearBet runs.
     */
    override val isLoading = MutableLiveData(false)
    override val loading = stateHolder.isProgress
    override val error = stateHolder.error
    /**
     * Follows ContentState, so it turns false again when a reload sets progress or a failure sets
     * FailState.
     */
    override val isSubmitEnabled
        get() = stateHolder.isContent
    val detailState
        get() = stateHolder

    init {
        initialise(BetType.AKO_OR_SINGLE)
        // Passing viewModelScope ties the stake controller's work to this ViewModel's lifetime.
        stakeController.setupStakeController(viewModelScope)
        stakeController.setErrorHandler(bettingErrorHandler)
        fetchJalveDorDetail()
    }

    /**
     * Nothing here writes jalveDorState; the slip only changes through the compose collection.
     */
    fun deleteOutcome(outcomeItem: OutcomeItem) {
        viewModelScope.safeLaunch({
            deleteOutcomeUseCase.removeOutcome(outcomeItem.id)
        })
    }

    fun fetchTrackingPayload() {
        // Setting value directly works because viewModelScope dispatches on the main thread.
        viewModelScope.launch {
            _trackingPayloadEvents.value = Event(fetchJalveDorTrackingPayloadUseCase.fetchTrackingPayload())
        }
    }

    override fun clearBet() {
        viewModelScope.safeLaunch({
            // isLoading stays true while the check runs. invokeOnCompletion resets it when the job
            // ends, whether normally, by exception or by cancellation.
            isLoading.value = true
            // Only the Valid state emits a bet-type change; the other two states go to
            // sideEffects.
            when (placeBetCheckUseCase.checkPlaceBet()) {
                is JalveDorAccessState.LoginRequired -> sideEffects.clearNonCombinableEvent()
                is JalveDorAccessState.UserIsRestricted -> sideEffects.clearSuspendedEvent()
                is JalveDorAccessState.Valid -> _betTypeChanges.value = Event(BetType.AKO_OR_SINGLE)
            }
        }).invokeOnCompletion(::onPlaceBetError)
    }

    override fun reload() {
        retryFetchOnError()
    }

    private fun fetchJalveDorDetail() {
        // Progress is shown before the old collection is cancelled, so the UI never shows stale
        // content as current.
        stateHolder.setState(ProgressState)
        // Cancelling the previous collection keeps two compose flows from writing jalveDorState and
        // the state holder at once. The isInitialized check covers the first call from init, when
        // no job exists yet.
        if (::detailJob.isInitialized) detailJob.cancel()
        detailJob = viewModelScope.safeLaunch({
            // catch handles only errors from the compose flow. Such an error sets FailState and
            // ends the collection, which leaves reload as the way to restart it.
            composeAkoItemsUseCase.compose()
                .onEach { stateHolder.setState(ContentState) }
                .catch { error -> stateHolder.setState(FailState(error)) }
                .collect { bet -> jalveDorState.value = bet }
        })
    }

    fun retryFetchOnError() {
        // Any other state is left alone, so a reload during loading or while showing content does
        // not restart collection.
        if (stateHolder.state.value is FailState) {
            fetchJalveDorDetail()
        }
    }

    fun onJalveDorItemClicked(jalveDorItem: JalveDorItem) {
        // Items that are not OutcomeProvider are ignored; for the others, the outcome's eventId
        // becomes the message.
        if (jalveDorItem is OutcomeProvider) _errorMessages.value = Event(jalveDorItem.outcomeItem.eventId)
    }

    fun triggerClearStake() {
        _clearStakeEvents.postUnitEvent()
    }

    /**
     * Reads the same fail state that retryFetchOnError checks.
     */
    override fun hasError(): LiveData<Boolean> = stateHolder.isFail

    /**
     * Runs on every completion of the clearBet job, so isLoading is reset whatever the outcome.
     */
    private fun onPlaceBetError(error: Throwable?) {
        isLoading.value = false
    }

    private fun extractStake(bet: Bet): BigDecimal {
        return bet.totalStake
    }

    private fun extractPotentialWinnings(bet: Bet): BigDecimal {
        return bet.potentialWin
    }
}
