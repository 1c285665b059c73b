/*
 * Backs a quick bet-slip screen: it loads a single quick slip from a flow, exposes its parts and a
 * combined state as LiveData, and places or clears the bet. Loading runs through loadSlip, which
 * collects the composed flow into quickJalveDorMutable via loadSlipState; on failure it posts a
 * retry event, clears the slip and restarts a second later. placeBet sets a progress state, checks
 * access, then either calls the delegated placement or returns to the initial state. handleState
 * turns the delegated state into events, and an observer of isInteractive enables or disables
 * stake items from init until onCleared.
 */
package app.betting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.betting.jalvedor.JalveDorAccessState
import app.betting.jalvedor.ClearJalveDorUseCase
import app.betting.jalvedor.PlaceBetCheckUseCase
import app.betting.errors.BettingErrorSource
import app.galnetix.PriceChange
import app.stake.ako.AkoStakeController
import alleto.Bet
import alleto.BetContent
import betting.input.StakeViewModel
import betting2.BetState
import app.betting.BetState as QuickJalveDorState
import betting2.isInProgress
import coroutines.safeLaunch
import cz.garrimex.sazkabet.mivorio.player.model.BetType
import flow.ONE_SECOND
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import placebet.delegate.PlaceBetDelegateImpl
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent

class QuickJalveDorViewModel(
    private val composeQuickJalveDorUseCase: ComposeQuickJalveDorUseCase,
    private val deleteJalveDorUseCase: ClearJalveDorUseCase,
    private val placeBetCheckUseCase: PlaceBetCheckUseCase,
    private val stakeController: AkoStakeController,
    private val bettingErrorPager: BettingErrorSource,
    private val placeBetDelegateImpl: PlaceBetDelegateImpl,
) : ViewModel(),
    StakeViewModel by stakeController,
    BettingErrorSource by bettingErrorPager,
    PlaceBetSource by placeBetDelegateImpl {

    /**
     * Holds the current slip collection so loadSlip can cancel it before launching another; it is
     * null until init makes the first load.
     */
    private var loadJob: Job? = null
    /**
     * The single source for the slip. It starts null, so title, subtitle and flag stay null until
     * the first model arrives. It is set back to null on a load failure or on a non-Quick item.
     */
    private val quickJalveDorMutable = MutableStateFlow<BetContent.Quick?>(null)
    val quickJalveDor: LiveData<BetContent.Quick?> = quickJalveDorMutable.asLiveData()
    val title = quickJalveDor.map { it?.title }
    val subtitle = quickJalveDor.map { it?.key }
    val quickJalveDorFlag = quickJalveDor.map { it?.highlighted }

    private val showPopupEvents: MutableLiveData<Event<PriceChange>> = MutableLiveData()
    val showPopup: LiveData<Event<PriceChange>> = showPopupEvents.asLiveData()

    private val closeEvents: MutableLiveData<Event<Unit>> = MutableLiveData()
    val closeEvent: LiveData<Event<Unit>> = closeEvents.asLiveData()

    private val retryEvents: MutableLiveData<Event<Unit>> = MutableLiveData()
    val retryEvent: LiveData<Event<Unit>> = retryEvents.asLiveData()

    private val errorMessageEvents: MutableLiveData<Event<String>> = MutableLiveData()
    val errorMessage: LiveData<Event<String>> = errorMessageEvents.asLiveData()

    /**
     * Combines the placement state with the bet of the current slip; a null slip yields a null
     * bet.
     */
    private val combinedState = BetStateLiveData(state.asLiveData(), BetTypeFlow(quickJalveDorMutable).asLiveData())
    val contentState: LiveData<QuickJalveDorState> = combinedState.asLiveData()

    /**
     * Emits isInProgress for every placement state. isInteractive is its negation, so stake items
     * are disabled exactly while a state reports being in progress.
     */
    val isProcessing = BooleanFlow(state).asLiveData()
    val isSlipVisible: LiveData<Boolean> = contentState.map { it is QuickJalveDorState.LoadingBet }
    val isInteractive = isProcessing.map { !it }

    /**
     * Registered with observeForever, which has no lifecycle owner, so it stays registered until
     * onCleared removes it.
     */
    private val enabledObserver = Observer<Boolean> {
        stakeController.setItemsEnabled(it)
    }

    private val dismissEvents: MutableLiveData<Event<Unit>> = MutableLiveData()
    val dismissEvent: LiveData<Event<Unit>> = dismissEvents.asLiveData()

    private val expandEvents: MutableLiveData<Event<Unit>> = MutableLiveData()
    val popupExpandEvent: LiveData<Event<Unit>> = expandEvents.asLiveData()

    /**
     * The stake controller is bound to viewModelScope before the enabled observer is hooked up.
     * State collection starts next, and only then does the first slip load begin.
     */
    init {
        initialise(BetType.AKO_OR_SINGLE)
        stakeController.setupStakeController(viewModelScope)

        isInteractive.observeForever(enabledObserver)

        viewModelScope.launch {
            state.collect(::handleState)
        }

        loadSlip()
    }

    fun placeBet() {
        viewModelScope.safeLaunch({
            // Set before the access check so the pending placement is reflected while the check
            // runs.
            setState(BetState.ProgressState)

            when (placeBetCheckUseCase.checkPlaceBet()) {
                is JalveDorAccessState.Valid -> placeBet(BetType.AKO_OR_SINGLE)
                is JalveDorAccessState.LoginRequired -> {
                    // Both non-valid outcomes fire a side effect and then return to InitialState,
                    // undoing the progress state; no bet is placed.
                    sideEffects.clearNonCombinableEvent()
                    setState(BetState.InitialState)
                }

                is JalveDorAccessState.UserIsRestricted -> {
                    sideEffects.clearSuspendedEvent()
                    setState(BetState.InitialState)
                }
            }
        })
    }

    override fun onCleared() {
        super.onCleared()
        isInteractive.removeObserver(enabledObserver)
    }

    fun deleteJalveDor() {
        viewModelScope.launch {
            deleteJalveDorUseCase.clearJalveDor()
            // Dismiss is posted only after clearJalveDor returns.
            dismissEvents.postUnitEvent()
        }
    }

    /**
     * Only posts a retry event; reloading after a failure is driven by the catch in loadSlip, not
     * by this call.
     */
    fun retryLoad() {
        emitRetry()
    }

    fun requestClose() {
        closeEvents.postUnitEvent()
    }

    fun requestExpand() {
        expandEvents.postUnitEvent()
    }

    private fun emitRetry() {
        retryEvents.postUnitEvent()
    }

    private fun loadSlip() {
        // Cancel any running load first so only one collection writes to quickJalveDorMutable; the
        // catch below calls back in here and replaces its own job.
        loadJob?.cancel()

        loadJob = viewModelScope.launch {
            // The result is cast to BetContent.Quick. Any other item becomes null and clears the
            // slip instead of ending collection.
            composeQuickJalveDorUseCase()
                // On failure: signal a retry, clear the slip and start loading again a second later
                .catch {
                    emitRetry()
                    emit(null)
                    delay(ONE_SECOND)
                    loadSlip()
                }
                .map { it as? BetContent.Quick }
                .collect(::loadSlipState)
        }
    }

    /**
     * PlacedState posts the bet id through errorMessageEvents, so errorMessage carries that id as
     * its string. FailedState hands its errors to the error-source delegate. Every other state is
     * ignored.
     */
    private fun handleState(state: BetState) {
        when (state) {
            is BetState.PlacedState -> errorMessageEvents.postValue(Event(state.betId))
            is BetState.FailedState -> {
                postErrors(state.bettingErrors)
            }

            else -> {}
        }
    }

    /**
     * A null model clears the slip. A popup is posted only when the price changed.
     */
    private fun loadSlipState(model: BetContent.Quick?) {
        // Assigned before the popup check, so observers get the new slip whether or not a popup
        // follows. For example, a model with an unchanged price updates the slip and posts
        // nothing.
        quickJalveDorMutable.value = model

        model?.let { quickJalveDor ->
            quickJalveDor.priceChange.takeIf { it.isChanged }?.let { changeInfo ->
                showPopupEvents.postValue(Event(changeInfo))
            }
        }
    }

    /**
     * Emits one Boolean per incoming state, repeating the value when consecutive states agree.
     */
    private class BooleanFlow(private val flow: Flow<BetState>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            flow.collect { state ->
                collector.emit(state.isInProgress)
            }
        }
    }

    /**
     * Maps each slip value to its bet, passing null through when there is no slip.
     */
    private class BetTypeFlow(private val flow: Flow<BetContent.Quick?>) : Flow<Bet?> {
        override suspend fun collect(collector: FlowCollector<Bet?>) {
            flow.collect { collector.emit(it?.bet) }
        }
    }

}
