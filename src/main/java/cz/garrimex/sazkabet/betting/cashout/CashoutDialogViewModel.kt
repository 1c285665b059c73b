/*
 * Runs a cashout dialog for one bet, whose id comes from saved state. On creation it collects the
 * bet's details, which feed the title and amount, and sends Loading, Ready or Failure to a store.
 * The store's state, the amount and a loading flag together decide whether the cashout button
 * shows. A click records the request, stops the details collection and calls the cashout use case,
 * then emits success events and sends Dismiss. Failures are split by exception type.
 */
package cz.garrimex.sazkabet.betting.cashout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import cj.Dismiss
import cj.Failure
import cj.Loading
import cj.Ready
import cj.RegistrationState
import cj.RegistrationStore
import cz.garrimex.sazkabet.betting.betdetails.GetBetDetailsUseCase
import fi.launchCoroutine
import ih.BetDetails
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent

class CashoutDialogViewModel(
    savedStateHandle: SavedStateHandle,
    private val betDetailsUseCase: GetBetDetailsUseCase,
    private val cashoutUseCase: CashoutUseCase
) : ViewModel() {

    /**
     * The store starts in Loading, so the button stays hidden until the first details arrive.
     */
    val events = RegistrationStore(Loading)
    val state: StateFlow<RegistrationState> = events.state

    /**
     * This flag is true only while a cashout call runs. For example, with amount 120, Ready and
     * loading false the button shows, and setting loading to true hides it.
     */
    private val mutableLoading = MutableLiveData(false)
    val loading = mutableLoading.asLiveData()

    private val args = DepositRedirectArgs.fromSavedStateHandle(savedStateHandle)

    private val betId: String = args.betId

    private val mutableBetDetails = MutableLiveData<BetDetails>()

    /**
     * This is null when the details carry no amount, and that hides the button.
     */
    val cashoutAmount = mutableBetDetails.map { it.amount?.value }

    // The button is shown only when an amount is offered, the store is ready and nothing is loading
    val cashoutButtonVisible: LiveData<Boolean> = combine(
        state,
        cashoutAmount.asFlow(),
        loading.asFlow()
    ) { registrationState, amount, isLoading ->
        (amount != null) && (registrationState is Ready) && !isLoading
    }.asLiveData()

    val betTitle: LiveData<String> = mutableBetDetails.map { it.title }

    private val mutableError = MutableLiveData<Event<Throwable>>()
    val error = mutableError.asLiveData()

    private val mutableDismiss = MutableLiveData<Event<Unit>>()
    val dismiss = mutableDismiss.asLiveData()

    private val mutableMivoRioDetails = MutableLiveData<Event<String>>()
    val mivoRioDetails = mutableMivoRioDetails.asLiveData()

    private val mutableCashoutDone = MutableLiveData<Event<Unit>>()
    val cashoutDone = mutableCashoutDone.asLiveData()

    private val mutableCashoutSuccessMessage = MutableLiveData<Event<String>>()
    val cashoutSuccessMessage = mutableCashoutSuccessMessage.asLiveData()

    private val mutableCashoutRequest = MutableLiveData<Event<String>>()
    val cashoutRequest = mutableCashoutRequest.asLiveData()

    private val mutableCancelRequest = MutableLiveData<Event<String>>()
    val cancelRequest = mutableCancelRequest.asLiveData()

    /**
     * The job is kept so that a cashout can stop further detail updates.
     */
    private var loadJob: Job? = null

    init {
        // Failures in the stream are caught in the flow itself; onError catches the ones thrown
        // elsewhere in this block.
        loadJob = viewModelScope.launchCoroutine(
            {
                events.send(Loading)
                betDetailsUseCase(betId)
                    .catch { events.send(Failure(it)) }
                    .collect {
                        mutableBetDetails.value = it
                        // Nothing to cash out any more, so the dialog closes
                        if (it.amount == null) {
                            mutableDismiss.postUnitEvent()
                        }
                        // Ready is sent after every emission, even one that has just asked the
                        // dialog to close.
                        events.send(Ready)
                    }
            },
            onError = {
                events.send(Failure(it))
            }
        )
    }

    /**
     * The request event is set before the cashout coroutine starts.
     */
    fun onCashoutClicked() {
        mutableCashoutRequest.value = Event(betId)
        postCashout()
    }

    /**
     * Cancelling ends the flow the same way a dismissal does.
     */
    fun onCancelClicked() {
        mutableCancelRequest.value = Event(betId)
        mutableCashoutDone.postUnitEvent()
    }

    fun onDismissed() = mutableCashoutDone.postUnitEvent()

    private fun postCashout() {
        viewModelScope.launchCoroutine(
            {
                mutableLoading.value = true
                // Cancelling here stops later emissions from resending Ready or replacing the
                // details while the cashout runs.
                loadJob?.cancel()
                // The use case is called only when an amount is known, and it gets the bet id and
                // that amount.
                cashoutAmount.value?.let { cashoutUseCase(betId, it) }
                mutableCashoutSuccessMessage.value = Event(betId)
                mutableMivoRioDetails.value = Event(betId)
                mutableLoading.value = false
                // Dismiss is sent only after every success event and after loading is cleared.
                events.send(Dismiss)
            },
            onError = {
                if (it is CashoutUnavailableException) {
                    events.send(Failure(it))
                    mutableMivoRioDetails.value = Event(betId)
                } else {
                    mutableLoading.value = false
                    events.send(Ready)
                    mutableError.value = Event(it)
                }
            }
        )
    }
}
