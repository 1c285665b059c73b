/*
 * Runs the cashout dialog. On creation it loads the bet from the navigation argument into one
 * state flow, moving from LoadingBet to ReadyForCashout, or to an error state when loading fails
 * or the bet has no offer. A cashout click takes the bet from the current state, marks it in
 * progress, stops the detail stream, requests the cashout and then posts id and close events.
 */
package app.betting.cashout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bet2.Bet
import app.betting.cashout.CashoutState.CashoutError
import app.betting.cashout.CashoutState.CashoutInProgress
import app.betting.cashout.CashoutState.ErrorLoadingBet
import app.betting.cashout.CashoutState.LoadingBet
import app.betting.cashout.CashoutState.ReadyForCashout
import coroutines.safeLaunch
import cz.garrimex.sazkabet.betting.betdetails.GetBetDetailsUseCase
import flow.stateInWhileSubscribed
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent

internal class CashoutDialogViewModel(
    savedStateHandle: SavedStateHandle,
    private val getBetDetailsUseCase: GetBetDetailsUseCase,
    private val cashoutUseCase: CashoutUseCase,
) : ViewModel() {

    /**
     * The bet id comes from the dialog's saved-state arguments and is used for every load, request
     * and event.
     */
    private val betId = CashoutDialogFragmentArgs.fromSavedStateHandle(savedStateHandle).betId

    private var loadJob: Job? = null

    /**
     * Both the load and the cashout coroutines write this one state, so their order decides what
     * the dialog shows.
     */
    private val uiState = MutableStateFlow<CashoutState>(LoadingBet)
    val uiStateFlow = stateInWhileSubscribed(uiState, initialValue = LoadingBet)

    private val betIdRequests = MutableLiveData<Event<String>>()
    val betIdEvents = betIdRequests.asLiveData()

    private val reloadRequests = MutableLiveData<Event<Unit>>()
    val reloadEvents = reloadRequests.asLiveData()

    private val cashoutRequests = MutableLiveData<Event<String>>()
    val cashoutEvents = cashoutRequests.asLiveData()

    private val navigateRequests = MutableLiveData<Event<String>>()
    val navigateEvents = navigateRequests.asLiveData()

    private val closeRequests = MutableLiveData<Event<String>>()
    val closeEvents = closeRequests.asLiveData()

    init {
        loadBet()
    }

    private fun loadBet() {
        // Cancelling the previous load leaves only one collector writing uiState, so an older
        // stream cannot overwrite a newer one.
        loadJob?.cancel()
        loadJob = viewModelScope.safeLaunch(
            execute = {
                uiState.value = LoadingBet

                getBetDetailsUseCase(betId)
                    .catch { throwable ->
                        // Upstream failure: error state is emitted and the flow emits no further values
                        uiState.value = ErrorLoadingBet(throwable)
                    }
                    .collect { bet ->
                        uiState.value = ReadyForCashout(bet)

                        // A bet without an offer passes through ReadyForCashout and is replaced at
                        // once by CashoutError, so the error text is the unavailable message.
                        if (bet.cashoutOffer == null) {
                            uiState.value = CashoutError(CashoutUnavailableException())
                        }
                    }

                // Exceptions thrown inside the collect{} block (not upstream) are not handled by catch{}
                // and propagate to the catch handler below.
            },
            `catch` = { throwable ->
                uiState.value = ErrorLoadingBet(throwable)
            }
        )
    }

    private fun startCashout(bet: Bet) {
        viewModelScope.safeLaunch(
            execute = {
                val offer = bet.cashoutOffer
                uiState.value = CashoutInProgress(bet)
                loadJob?.cancel()
                if (offer != null) cashoutUseCase.requestCashout(betId, offer.value)
                betIdRequests.value = Event(betId)
                closeRequests.value = Event(betId)
            },
            `catch` = { throwable ->
                if (throwable is CashoutPriceChangedException) {
                    // A price change posts the bet id event again before the error state is set.
                    betIdRequests.value = Event(betId)
                }
                uiState.value = CashoutError(throwable)
            }
        )
    }

    private fun startCashoutForCurrentBet() {
        // Returns without doing anything while the current state carries no bet, for example
        // during LoadingBet.
        val currentBet = uiState.value.bet ?: return
        return startCashout(currentBet)
    }

    /**
     * Retry only posts events; loading restarts when reloadBet is called.
     */
    fun onRetryClicked() {
        navigateRequests.value = Event(betId)
        reloadRequests.postUnitEvent()
    }

    fun onCashoutClicked() {
        cashoutRequests.value = Event(betId)
        startCashoutForCurrentBet()
    }

    fun reloadBet() {
        loadBet()
    }
}
