/*
 * Backs a quick bet slip screen. It collects a composed slip flow into one nullable state and
 * splits it into LiveData for the slip, title, odds and stake, skipping the initial null. Loading
 * starts from init, after the stake controller is bound to viewModelScope. retryAfterError
 * restarts loading and cancels any earlier collection. Placement, deletion and closing are
 * reported as one-shot Unit events, while failed or rejected placements are forwarded to the
 * delegated error handler.
 */
package cz.garrimex.sazkabet.betting.popup.quickbetslip

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import fi.launchSafely
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import pg.JalveDor
import pg.JalveDorState
import app.betting.ComposeQuickJalveDorUseCase
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent
import timber.log.Timber
import uh.StakeControllerOwner
import vh.StakeController
import wg.BetPlacementResult
import wg.DeleteJalveDorUseCase
import app.betting.jalvedor.PlaceBetCheckUseCase
import yg.BettingErrorHandler
import yg.BettingErrorHandlerOwner

class QuickJalveDorViewModel(
    private val composeQuickJalveDorUseCase: ComposeQuickJalveDorUseCase,
    private val deleteJalveDorUseCase: DeleteJalveDorUseCase,
    private val placeBetCheckUseCase: PlaceBetCheckUseCase,
    private val stakeController: StakeController,
    private val bettingErrorHandler: BettingErrorHandler
) : ViewModel(), StakeControllerOwner by stakeController, BettingErrorHandlerOwner by bettingErrorHandler {

    /**
     * Holds the running collection so a reload cancels it first, leaving only one collector
     * writing jalveDorState.
     */
    private var loadJob: Job? = null

    /**
     * Starts as null so the four derived LiveData emit nothing until the first loaded value
     * arrives.
     */
    private val jalveDorState = MutableStateFlow<JalveDorState.Loaded?>(null)

    val jalveDor: LiveData<JalveDor> = jalveDorState.filterNotNull().map { it.jalveDor }.asLiveData()
    val betTitle: LiveData<String> = jalveDorState.filterNotNull().map { it.title }.asLiveData()
    val betOdds: LiveData<String> = jalveDorState.filterNotNull().map { it.odds }.asLiveData()
    val betStake: LiveData<String> = jalveDorState.filterNotNull().map { it.stake }.asLiveData()

    private val closeSlipTrigger = MutableLiveData<Event<Unit>>()
    val closeSlip: LiveData<Event<Unit>> = closeSlipTrigger.asLiveData()

    private val errorTrigger = MutableLiveData<Event<Unit>>()
    val error: LiveData<Event<Unit>> = errorTrigger.asLiveData()

    private val betPlacedTrigger = MutableLiveData<Event<Unit>>()
    val betPlaced: LiveData<Event<Unit>> = betPlacedTrigger.asLiveData()

    private val loadingTrigger = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingTrigger.asLiveData()

    private val deleteCompletedTrigger = MutableLiveData<Event<Unit>>()
    val deleteCompleted: LiveData<Event<Unit>> = deleteCompletedTrigger.asLiveData()

    init {
        // Runs before loading so the stake controller is already bound to viewModelScope when slip
        // data starts flowing.
        attachScope(viewModelScope)
        loadQuickJalveDor()
    }

    private fun emitError() = errorTrigger.postUnitEvent()

    private fun loadQuickJalveDor() {
        loadJob?.cancel()
        // Upstream flow exceptions are handled by catch, which posts an error event and ends the
        // collection. Failures passed to onError also post an error and are logged.
        loadJob = viewModelScope.launchSafely(
            block = {
                composeQuickJalveDorUseCase.compose()
                    .catch { emitError() }
                    .collect { jalveDorState.value = it }
            },
            onError = { error ->
                emitError()
                Timber.e(error)
            }
        )
    }

    override fun handleBetFailure() {
        bettingErrorHandler.handleFailure()
    }

    override fun handleBetRejected() {
        bettingErrorHandler.handleRejection()
    }

    fun onBetPressed() {
        // Loading is set true inside the coroutine and cleared in invokeOnCompletion, so it resets
        // whether the check returns, throws or is cancelled. Success posts betPlaced, while
        // Failure and Rejected go through the overrides to bettingErrorHandler.
        viewModelScope.launchSafely(
            block = {
                loadingTrigger.value = true
                when (placeBetCheckUseCase.check()) {
                    is BetPlacementResult.Failure -> handleBetFailure()
                    is BetPlacementResult.Success -> betPlacedTrigger.postUnitEvent()
                    is BetPlacementResult.Rejected -> handleBetRejected()
                }
            }
        ).invokeOnCompletion { loadingTrigger.value = false }
    }

    fun retryAfterError() {
        loadQuickJalveDor()
    }

    fun onDeletePressed() {
        // The completion event is posted only after delete returns normally.
        viewModelScope.launch {
            deleteJalveDorUseCase.delete()
            deleteCompletedTrigger.postUnitEvent()
        }
    }

    fun requestClose() {
        closeSlipTrigger.postUnitEvent()
    }

    /**
     * Replaces the delegated attachScope so that binding goes through bindScope on the stake
     * controller.
     */
    override fun attachScope(scope: CoroutineScope) {
        stakeController.bindScope(scope)
    }
}
