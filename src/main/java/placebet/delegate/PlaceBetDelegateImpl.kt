/*
 * Drives bet placement through one state flow. placeBet sets ProgressState, starts a five-second
 * timer that switches to LongProcessingState unless a result arrives first, and collects results
 * from the use case. A placed result posts navigation metadata, calls clearJalveDor and sets
 * PlacedState. Severity errors reset to InitialState and emit a one-shot Event; other errors
 * become FailedState with converted errors. Both jobs are kept in fields so that a new call
 * cancels the previous ones, and both launch functions need a ViewModel context for its scope.
 */
package placebet.delegate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.betting.jalvedor.ClearJalveDorUseCase
import app.betting.metadata.ComposeBetMetadataUseCase
import app.betting.metadata.PlaceBetUseCase
import app.betting.PlaceBetSource
import betting2.BetState
import betting2.BetState.FailedState
import betting2.BetState.InitialState
import betting2.BetState.LongProcessingState
import betting2.BetState.PlacedState
import betting2.BetState.ProgressState
import betting2.PlaceBetMetadata
import betting2.PlaceBetResult
import coroutines.safeLaunch
import cz.garrimex.sazkabet.mivorio.player.model.BetType
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import severity.Severity
import severity.SeverityException
import ui.event.Event
import ui.event.asLiveData

class PlaceBetDelegateImpl(
    private val placeBetUseCase: PlaceBetUseCase,
    private val composeBetMetadataUseCase: ComposeBetMetadataUseCase,
    private val deleteJalveDorUseCase: ClearJalveDorUseCase,
    private val placeBetErrorConverter: PlaceBetErrorConverter,
) : PlaceBetSource {

    /**
     * Holds the running placement so that a repeated placeBet cancels the earlier collection
     * before starting a new one.
     */
    private var placeBetJob: Job? = null
    /**
     * Holds the timer job; it is cleared on the first result or error so a late timer cannot
     * overwrite a real outcome with LongProcessingState.
     */
    private var longProcessingJob: Job? = null

    private val mutableState = MutableStateFlow<BetState>(InitialState)
    override val state: StateFlow<BetState> = mutableState.asStateFlow()

    private val mutableErrors = MutableLiveData<Event<Severity>>()
    override val errors = mutableErrors.asLiveData()

    private val mutableNavigation = MutableLiveData<Event<PlaceBetMetadata>>()
    override val navigation = mutableNavigation.asLiveData()

    override fun setState(state: BetState) {
        mutableState.value = state
    }

    private fun handleError(error: Throwable, betType: BetType) {

        // The timer is stopped before the state is set below; otherwise it could later replace the
        // error state with LongProcessingState.
        cancelLongProcessingDelay()

        // A SeverityException is not shown as a FailedState; the state resets to InitialState and
        // only the severity level is emitted.
        if (error is SeverityException) {
            mutableState.value = InitialState
            mutableErrors.value = Event(error.level)
            return
        }

        mutableState.value = FailedState(
            betType = betType,
            bettingErrors = placeBetErrorConverter.convert(error),
        )
    }

    private fun cancelLongProcessingDelay() {
        longProcessingJob?.cancel()
        longProcessingJob = null
    }

    context(ViewModel)
    private fun startLongProcessingDelay() {
        // Only one timer runs at a time. For example, calls at 0s and 3s give LongProcessingState
        // at 8s, not 5s.
        longProcessingJob?.cancel()
        longProcessingJob = viewModelScope.launch {
            delay(LONG_PROCESSING_DELAY)
            mutableState.value = LongProcessingState
        }
    }

    context(ViewModel)
    override fun placeBet(betType: BetType) {
        // ProgressState is set before the timer starts, so LongProcessingState can only follow it.
        mutableState.value = ProgressState

        startLongProcessingDelay()

        placeBetJob?.cancel()
        placeBetJob = viewModelScope.safeLaunch(
            {
                placeBetUseCase.placeBet(betType).collect {

                    // Every emission stops the timer, including ReferralPending, which then sets
                    // LongProcessingState at once instead of after the delay.
                    cancelLongProcessingDelay()

                    when (it) {
                        is PlaceBetResult.Placed -> {
                            val betMetadata = composeBetMetadataUseCase.compose(betType, it.placeBetResponse)
                            // The navigation event is posted before clearJalveDor runs and before
                            // PlacedState is set.
                            mutableNavigation.value = Event(betMetadata)

                            deleteJalveDorUseCase.clearJalveDor()

                            // orEmpty gives an empty id when bets is null or has no entries.
                            mutableState.value = PlacedState(
                                betId = it.placeBetResponse.data.bets?.firstOrNull()?.id.orEmpty(),
                            )
                        }

                        is PlaceBetResult.Failed -> handleError(error = it.throwable, betType = betType)

                        is PlaceBetResult.ReferralPending -> setState(state = LongProcessingState)
                    }
                }
            },
            `catch` = { handleError(error = it, betType = betType) },
        )
    }

    private companion object {
        /**
         * This is how long a placement may stay in ProgressState before the state switches to
         * LongProcessingState.
         */
        private val LONG_PROCESSING_DELAY = 5.toDuration(DurationUnit.SECONDS)
    }
}
