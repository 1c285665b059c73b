/*
 * Drives the AKO detail screen of a JalveDor slip by collecting
 * composeAkoItemsUseCase.detailFlow() into a single nullable state flow, from which items,
 * summary, odds, winnings and canPlaceBet are all derived. Loading, Loaded and Failure are tracked
 * separately in detailState, which feeds isLoading, error and isContentVisible. One-shot UI
 * actions (bet type, opening an event, tracking payload, deletion) go out as Event-wrapped
 * LiveData. Stake and warning or error handling are forwarded to the injected StakeController and
 * BettingErrorHandler, and price behaviour is delegated to priceBehaviourController.
 */
package cz.garrimex.sazkabet.betting.jalvedor.ui.ako

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.jalvedor.JalveDorItem
import betslipitem.JalveDorOutcomeItem
import app.jalvedor.OutcomeItem
import betslipstate.JalveDorState
import betslipstate.JalveDorStateOwner
import betslipstate.JalveDorSummary
import betslipusecases.BetPlacementResult
import app.betting.jalvedor.JalveDorTrackingPayload
import app.betting.jalvedor.ComposeAkoItemsUseCase
import betslipusecases.DeleteJalveDorUseCase
import betslipusecases.DeleteOutcomeUseCase
import app.betting.jalvedor.FetchJalveDorTrackingPayloadUseCase
import app.betting.jalvedor.PlaceBetCheckUseCase
import bettingerror.BettingErrorHandler
import bettingerror.BettingErrorHandlerOwner
import coroutineutils.launchTask
import cz.garrimex.sazkabet.sgd.player.model.BetType
import ui.event.Event
import ui.event.postUnitEvent
import ui.event.asLiveData
import app.stake2.IncreaseStakeItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import pricebehaviour.PriceBehaviourController
import screenstate.Failure
import screenstate.Loaded
import screenstate.Loading
import screenstate.RegistrationCallbacks
import screenstate.RegistrationStore
import stakecontrol.StakeController
import stakeowner.StakeControllerOwner
import staketype.StakeType
import java.math.BigDecimal

class JalveDorAkoViewModel(
    private val composeAkoItemsUseCase: ComposeAkoItemsUseCase,
    private val deleteOutcomeUseCase: DeleteOutcomeUseCase,
    private val deleteJalveDorUseCase: DeleteJalveDorUseCase,
    private val placeBetCheckUseCase: PlaceBetCheckUseCase,
    private val fetchJalveDorTrackingPayloadUseCase: FetchJalveDorTrackingPayloadUseCase,
    private val stakeController: StakeController,
    private val bettingErrorHandler: BettingErrorHandler,
    private val priceBehaviourController: PriceBehaviourController
) : ViewModel(),
    RegistrationCallbacks,
    JalveDorStateOwner,
    StakeControllerOwner,
    PriceBehaviourController by priceBehaviourController,
    BettingErrorHandlerOwner {

    /**
     * Holds the running detail collection so fetchJalveDorDetail can cancel it before starting
     * another.
     */
    private var fetchJob: Job? = null

    val detailState: RegistrationStore = RegistrationStore(Loading)

    /**
     * Null until the detail flow first emits; every stream derived from it filters null out, so
     * observers get nothing before the first real state.
     */
    private val jalveDorDetailState = MutableStateFlow<JalveDorState?>(null)

    val items: LiveData<List<JalveDorItem>> = jalveDorDetailState.filterNotNull().map { it.items }.asLiveData()

    /**
     * Summary can be null inside a state; the second filterNotNull skips such states, so this
     * LiveData keeps its previous summary instead of emitting null.
     */
    val summary: LiveData<JalveDorSummary> =
        jalveDorDetailState.filterNotNull().map { it.summary }.filterNotNull().asLiveData()

    private val _betType: MutableLiveData<Event<BetType>> = MutableLiveData()
    val betType: LiveData<Event<BetType>> = _betType.asLiveData()

    private val _openEvent: MutableLiveData<Event<String>> = MutableLiveData()
    val openEvent: LiveData<Event<String>> = _openEvent.asLiveData()

    private val _trackingPayload: MutableLiveData<Event<JalveDorTrackingPayload>> = MutableLiveData()
    val trackingPayload: LiveData<Event<JalveDorTrackingPayload>> = _trackingPayload.asLiveData()

    private val _deleteJalveDor: MutableLiveData<Event<Unit>> = MutableLiveData()
    val deleteJalveDor: LiveData<Event<Unit>> = _deleteJalveDor.asLiveData()

    /**
     * Derived from summary, so both stay unset until a state with a non-null summary arrives.
     */
    override val totalWinnings: LiveData<BigDecimal> = summary.map { it.totalWinnings }
    override val totalOdds: LiveData<BigDecimal> = summary.map { it.totalOdds }
    override val canPlaceBet: LiveData<Boolean> =
        jalveDorDetailState.filterNotNull().map { it.canPlaceBet }.asLiveData()
    /**
     * Raised at the start of onPlaceBet and cleared when that job completes.
     */
    override val placeBetInProgress: MutableLiveData<Boolean> = MutableLiveData(false)

    override val isLoading: LiveData<Boolean> = detailState.loading()
    override val error: LiveData<Throwable> = detailState.error()

    /**
     * Property initializers above run before this block, so the state flow and detailState already
     * exist when fetchJalveDorDetail writes to them.
     */
    init {
        bindScope(viewModelScope)
        bindPriceScope(viewModelScope)
        fetchJalveDorDetail()
    }

    /**
     * A getter, so detailState.content() is called on each read rather than once.
     */
    override val isContentVisible: LiveData<Boolean>
        get() = detailState.content()

    /**
     * The stake flow is owned by stakeController; writes here change its state directly.
     */
    override val stake: MutableStateFlow<String>
        get() = stakeController.stake

    override val increaseStakeItems: LiveData<List<IncreaseStakeItem>>
        get() = stakeController.increaseStakeItems

    override val warningEvent: LiveData<Event<Unit>>
        get() = bettingErrorHandler.warningEvent

    override val errorEvent: LiveData<Event<Unit>>
        get() = bettingErrorHandler.errorEvent

    private fun fetchJalveDorDetail() {
        detailState.setState(Loading)
        // Cancel the previous collection first so only one detail flow writes jalveDorDetailState;
        // a retry would otherwise leave two streams racing.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launchTask({
            composeAkoItemsUseCase.detailFlow()
                .onEach {
                    detailState.setState(Loaded)
                }.catch {
                    detailState.setState(Failure(it))
                }
                .collect {
                    jalveDorDetailState.value = it
                }
        })
    }

    /**
     * Nothing is changed here directly; the list changes only if detailFlow emits a new state.
     */
    fun deleteOutcome(outcomeItem: OutcomeItem) {
        viewModelScope.launchTask({
            deleteOutcomeUseCase(outcomeItem.id)
        })
    }

    /**
     * Each call fetches again and emits a fresh one-shot Event.
     */
    fun fetchTrackingPayload() {
        viewModelScope.launch {
            val trackingPayload = fetchJalveDorTrackingPayloadUseCase.fetch()
            _trackingPayload.value = Event(trackingPayload)
        }
    }

    override fun onPlaceBetWarning() {
        bettingErrorHandler.onWarning()
    }

    override fun onPlaceBetError() {
        bettingErrorHandler.onError()
    }

    /**
     * Only outcome rows carry an event id; any other item kind is ignored.
     */
    fun openEventOf(jalveDorItem: JalveDorItem) {
        if (jalveDorItem is JalveDorOutcomeItem) {
            _openEvent.value = Event(jalveDorItem.outcome.eventId)
        }
    }

    /**
     * Called from init, so the stake controller runs in viewModelScope and stops when the view
     * model is cleared.
     */
    override fun bindScope(scope: CoroutineScope) {
        stakeController.start(scope)
    }

    override fun selectStakeType(stakeType: StakeType) {
        stakeController.selectStakeType(stakeType)
    }

    override fun changeStakeType(stakeType: StakeType) {
        stakeController.changeStakeType(stakeType)
    }

    override fun increaseStake(increaseStakeItem: IncreaseStakeItem) {
        stakeController.increaseStake(increaseStakeItem)
    }

    /**
     * invokeOnCompletion runs on success, failure or cancellation, so the in-progress flag is
     * always reset. Warning and Error go to bettingErrorHandler; AkoOrSingle asks the view to pick
     * a bet type.
     */
    override fun onPlaceBet() {
        viewModelScope.launchTask({
            placeBetInProgress.value = true
            when (placeBetCheckUseCase()) {
                is BetPlacementResult.Warning -> onPlaceBetWarning()
                is BetPlacementResult.AkoOrSingle -> _betType.value = Event(BetType.AKO_OR_SINGLE)
                is BetPlacementResult.Error -> onPlaceBetError()
            }
        }).invokeOnCompletion {
            placeBetInProgress.value = false
        }
    }

    override fun onRetry() {
        retryIfFailed()
    }

    /**
     * The delete event is posted only after deleteJalveDorUseCase returns.
     */
    override fun onDeleteJalveDor() {
        viewModelScope.launch {
            deleteJalveDorUseCase()
            _deleteJalveDor.postUnitEvent()
        }
    }

    /**
     * Refetches only from Failure; while Loading or Loaded the call does nothing, so repeated
     * retries never restart a working collection.
     */
    fun retryIfFailed() {
        val result = detailState.state.value
        if (result is Failure) {
            fetchJalveDorDetail()
        }
    }
}
