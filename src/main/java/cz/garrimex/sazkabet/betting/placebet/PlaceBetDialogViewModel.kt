/*
 * Drives the place-bet dialog: creating the view model immediately places the bet, and each result
 * from the use case's flow becomes either a state change or a one-off event the dialog observes. A
 * pending result starts a polling countdown toward a referral deadline, and hitting that deadline
 * cancels the bet job with a ReferralTimeoutException. The bet job, countdown job and countdown
 * value are shared state; cancelTimers resets the countdown before every terminal outcome. The
 * navigation actions first run DeleteJalveDorUseCase and only then emit their destination events.
 */
package cz.garrimex.sazkabet.betting.placebet

import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import jalvedor.DeleteJalveDorUseCase
import coroutineutil.launchCatching
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent
import flowutil.ticks
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import placebeterror.ReferralTimeoutException
import placebeterror.ValidationError
import placebeterror.ValidationException
import betting2.PlaceBetResult
import placebetmodel.PlaceBetResultState
import placebetmodel.PlaceBetState
import app.betting.metadata.ComposeBetMetadataUseCase
import app.betting.metadata.PlaceBetUseCase

/**
 * View model for the place bet dialog.
 */
class PlaceBetDialogViewModel(savedStateHandle: SavedStateHandle,
                              private val placeBetUseCase: PlaceBetUseCase,
                              private val deleteJalveDorUseCase: DeleteJalveDorUseCase,
                              private val composeBetMetadataUseCase: ComposeBetMetadataUseCase):
    ViewModel() {
    private val navArgsHolder = PlaceBetDialogArgs.from(savedStateHandle)
    private val betType = navArgsHolder.betType
    private val navigationArgument = navArgsHolder.navigationArgument

    private val stateFlow = MutableStateFlow<PlaceBetState>(PlaceBetState.Idle)
    /**
     * True for every state except Done and Failure, so Idle and Pending both count as busy.
     */
    private val busyState: LiveData<Boolean> =
        stateFlow.map { !(it is PlaceBetState.Done || it is PlaceBetState.Failure) }.asLiveData()
    private val stateLiveData: LiveData<PlaceBetState> = stateFlow.asLiveData()

    private val jalveDorClearedEvent = MutableLiveData<Event<Unit>>()
    private val jalveDorClearedState = jalveDorClearedEvent.asLiveData()

    private var placeBetJob: Job? = null
    private var referralPendingJob: Job? = null

    private val betFlowTopDestinationEvent = MutableLiveData<Event<Int>>()
    private val betFlowTopDestinationState = betFlowTopDestinationEvent.asLiveData()

    private val betFlowFallbackEvent = MutableLiveData<Event<Int>>()
    private val betFlowFallbackState = betFlowFallbackEvent.asLiveData()

    private val lastBottomMenuDestinationEvent = MutableLiveData<Event<Int>>()
    private val lastBottomMenuDestinationState = lastBottomMenuDestinationEvent.asLiveData()

    private val validationErrorEvent = MutableLiveData<Event<ValidationError>>()
    private val validationErrorState = validationErrorEvent.asLiveData()

    private val placeBetResultEvent = MutableLiveData<Event<PlaceBetResult>>()
    private val placeBetResultState = placeBetResultEvent.asLiveData()

    private val countdownRemaining = MutableLiveData<Duration?>(null)
    private val countdownState: LiveData<Duration?> = countdownRemaining.asLiveData()

    /**
     * This block must stay below every property declaration, because Kotlin runs initializers in
     * order and placeBet writes to these fields.
     */
    init {
        placeBet()
    }

    /**
     * The action runs only after deleteJalveDorUseCase returns, and is skipped if it throws.
     */
    private fun deleteJalveDorAndInvoke(action: () -> Unit) {
        viewModelScope.launch {
            deleteJalveDorUseCase()
            action()
        }
    }

    private fun startReferralPending(timeout: Duration) {
        when {
            // Later Pending results are ignored while a countdown runs, so the first timeout fixes
            // the deadline and it is never extended.
            referralPendingJob?.isActive == true -> Unit

            else -> {
                stateFlow.value = PlaceBetState.Pending
                referralPendingJob = viewModelScope.launchCatching({
                    // Uses elapsedRealtime, a monotonic clock, so wall-clock changes can't move
                    // the deadline. For example, a 5 s timeout started at 1000 ms gives timeoutAt
                    // 6000 ms, and a tick at 2200 ms shows 3800 ms remaining.
                    val timeoutAt = SystemClock.elapsedRealtime() + timeout.inWholeMilliseconds
                    ticks(POLL_TIMEOUT).collect {
                        val remaining = (timeoutAt - SystemClock.elapsedRealtime()).milliseconds
                        if (remaining.isPositive()) {
                            countdownRemaining.value = remaining
                        } else {
                            // Deadline reached: stop the countdown and abort the pending bet.
                            cancelTimers()
                            // This line still runs after cancelTimers cancels the very job it is
                            // in, because coroutine cancellation only takes effect at the next
                            // suspension point.
                            placeBetJob?.cancel(ReferralTimeoutException())
                        }
                    }
                })
            }
        }
    }

    private fun placeBet() {
        // Both error callbacks go through handlePlaceBetError, so every failure path clears the
        // countdown.
        placeBetJob = viewModelScope.launchCatching(
            {
                placeBetUseCase(betType)
                    .collect { placeBetResponse -> handleResult(placeBetResponse) }
            },
            {
                handlePlaceBetError(it)
            },
            {
                handlePlaceBetError(it)
            }
        )
    }

    private fun handlePlaceBetError(error: Throwable) {
        cancelTimers()
        // A ValidationException leaves stateFlow unchanged and is reported only through the
        // validation event. Other errors set Failure, which ends the busy state.
        when (error) {
            is ValidationException -> validationErrorEvent.setValue(Event(error.errors))
            else -> stateFlow.value = PlaceBetState.Failure(error)
        }
    }

    private suspend fun handleResult(placeBetResult: PlaceBetResultState) {
        when (placeBetResult) {
            is PlaceBetResultState.Failure -> handlePlaceBetError(placeBetResult.error)
            is PlaceBetResultState.Pending -> startReferralPending(placeBetResult.timeout)
            is PlaceBetResultState.Success -> {
                val response = placeBetResult.response
                // The composed ticket is emitted before the state becomes Done, so the result
                // event is already set when busy turns false.
                val betTicket = composeBetMetadataUseCase.compose(betType, response)
                placeBetResultEvent.setValue(Event(betTicket))
                cancelTimers()
                stateFlow.value = PlaceBetState.Done
            }
        }
    }

    private fun cancelTimers() {
        referralPendingJob?.cancel()
        countdownRemaining.value = null
    }

    fun clearJalveDor() {
        deleteJalveDorAndInvoke(::notifyJalveDorCleared)
    }

    fun navigateToBetFlowFallback() {
        deleteJalveDorAndInvoke {
            // Prefers the remembered bottom-menu root. Only when it is null does the fallback
            // event carry betFlowTopDestination.
            navigationArgument.lastBottomMenuDestinationRoot?.let { lastBottomMenuRoot ->
                lastBottomMenuDestinationEvent.setValue(Event(lastBottomMenuRoot))
            } ?: betFlowFallbackEvent.setValue(Event(navigationArgument.betFlowTopDestination))
        }
    }

    fun navigateBackFromBetFlow() {
        deleteJalveDorAndInvoke {
            betFlowTopDestinationEvent.setValue(Event(navigationArgument.betFlowTopDestination))
        }
    }

    private companion object {
        /**
         * Interval between countdown ticks, which sets how often the remaining time is refreshed.
         */
        private val POLL_TIMEOUT = 200.milliseconds
    }

    fun notifyJalveDorCleared() {
        // Posts the event rather than setting it like the other events do, so this call can be
        // made from any thread.
        jalveDorClearedEvent.postUnitEvent()
    }

    fun getBusyStateLiveData() = busyState

    fun getBetFlowFallbackStateLiveData() = betFlowFallbackState

    fun getLastBottomMenuDestinationStateLiveData() = lastBottomMenuDestinationState

    fun getJalveDorClearedStateLiveData() = jalveDorClearedState

    fun getBetFlowTopDestinationStateLiveData() = betFlowTopDestinationState

    fun getValidationErrorStateLiveData() = validationErrorState

    fun getPlaceBetResultStateLiveData() = placeBetResultState

    /**
     * Remaining time until the referral deadline elapses.
     *
     * Updated every 200 ms while the bet is waiting for referral processing;
     * null when no countdown is running.
     */
    fun getCountdownStateLiveData(): LiveData<Duration?> = countdownState

    fun getStateLiveData() = stateLiveData
}
