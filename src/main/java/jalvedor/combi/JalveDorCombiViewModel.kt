/*
 * Drives a combination bet slip screen by collecting bet content from the compose use case and
 * keeping the latest value in detailState. That content also sets the shared view state. Items,
 * potential win, total stake and the enabled flag are all derived from detailState. The
 * stake-change and summary-expanded flows are passed to the compose use case as its inputs. Clicks
 * and checks are reported to the view as one-shot Events, and error display is delegated to
 * bettingErrorHandler. Construction starts the detail collection and the tracking fetch straight
 * away.
 */
package jalvedor.combi

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.jalvedor.JalveDorCombinatorItem
import app.jalvedor.JalveDorItem
import app.jalvedor.OutcomeProvider
import app.jalvedor.OutcomeItem
import app.elrevia.JalveDorType
import app.betting.jalvedor.JalveDorAccessState
import app.betting.jalvedor.JalveDorTrackingPayload
import app.betting.jalvedor.ComposeCombinatorItemsUseCase
import app.betting.jalvedor.FetchJalveDorTrackingPayloadUseCase
import app.betting.jalvedor.PlaceBetCheckUseCase
import app.betting.jalvedor.RemoveOutcomeUseCase
import app.betting.errors.BettingErrorView
import app.stake.CombiStakeDataSource
import app.viewstate.ContentState
import app.viewstate.EmptyState
import app.viewstate.FailState
import app.viewstate.ProgressState
import app.viewstate.ViewStateHolder
import app.viewstate.ViewStateSource
import alleto.BetContent
import alleto.JalveDorViewModel
import cz.garrimex.sazkabet.mivorio.player.model.BetType
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.math.BigDecimal
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent
import coroutines.safeLaunch

class JalveDorCombiViewModel(
    private val composeCombinatorItemsUseCase: ComposeCombinatorItemsUseCase,
    private val deleteOutcomeUseCase: RemoveOutcomeUseCase,
    private val fetchJalveDorTrackingPayloadUseCase: FetchJalveDorTrackingPayloadUseCase,
    private val stakeDataSource: CombiStakeDataSource,
    private val placeBetCheckUseCase: PlaceBetCheckUseCase,
    private val bettingErrorHandler: BettingErrorView,
) : ViewModel(),
    ViewStateSource,
    JalveDorViewModel,
    BettingErrorView by bettingErrorHandler {

    /**
     * Holds the running detail collection so that a refetch cancels it first; without this, two
     * collectors could write detailState at once.
     */
    private var detailJob: Job? = null

    val detailStateHolder = ViewStateHolder(ProgressState)

    override val loading = detailStateHolder.isProgress

    override val error = detailStateHolder.error

    /**
     * Stays null until the first content arrives, so the streams derived through filterNotNull
     * emit nothing before then.
     */
    private val detailState = MutableStateFlow<BetContent?>(null)

    /**
     * Holds the combinator type and cursor position from the latest stake edit, and is passed to
     * compose as an input.
     */
    private val stakeChangeState = MutableStateFlow<Pair<JalveDorType, Int>?>(null)

    private val summaryExpandedState = MutableStateFlow(false)

    val jalveDorItemsState = detailState.filterNotNull().map { it.items }.asLiveData()

    /**
     * Content whose bet is null is dropped here, so potentialWin and totalStake keep their last
     * values instead of emitting null.
     */
    private val betState = detailState.filterNotNull().map { it.bet }.filterNotNull().asLiveData()

    override val potentialWin = betState.map { it.potentialWin }

    override val totalStake = betState.map { it.totalStake }

    override val isLoading = MutableLiveData<Boolean>(false)

    private val combinatorOutcomeIdEvent = MutableLiveData<Event<String>>()

    val combinatorOutcomeIdLiveEvent = combinatorOutcomeIdEvent.asLiveData()

    private val betTypeChangeEvent = MutableLiveData<Event<BetType>>()

    val betTypeLiveEvent = betTypeChangeEvent.asLiveData()

    private val jalveDorOutcomeIdEvent = MutableLiveData<Event<String>>()

    val jalveDorOutcomeIdLiveEvent = jalveDorOutcomeIdEvent.asLiveData()

    private val closeEvent = MutableLiveData<Event<Unit>>()

    val closeLiveEvent = closeEvent.asLiveData()

    private val placeBetResultEvent = MutableLiveData<Event<JalveDorTrackingPayload>>()

    val placeBetResultLiveEvent = placeBetResultEvent.asLiveData()

    /**
     * Is true only when the content is valid for submit, no betting errors are displayed, and
     * potential win is strictly positive; for example, a win of 0 gives false. combine waits until
     * each source has emitted once.
     */
    override val isEnabled by lazy {
        combine(
            detailState.filterNotNull().map { it.isValidForSubmit() },
            bettingErrorHandler.errorsDisplayed,
            potentialWin.asFlow(),
        ) { validForSubmit, errorsDisplayed, potentialWin ->
            validForSubmit && !errorsDisplayed && potentialWin > BigDecimal.ZERO
        }.asLiveData()
    }

    init {
        initialise(BetType.COMBI)
        fetchJalveDorDetail()
        fetchTrackingPayload()
    }

    /**
     * Only a failed load restarts, so a reload during progress or after content leaves the running
     * collection untouched.
     */
    fun retryDetailIfFailed() {
        when (detailStateHolder.state.value) {
            is FailState -> fetchJalveDorDetail()
            else -> Unit
        }
    }

    private fun fetchTrackingPayload() {
        // Runs once from init and posts the payload as a one-shot event as soon as it is fetched.
        viewModelScope.launch {
            val payload = fetchJalveDorTrackingPayloadUseCase.fetchTrackingPayload()
            placeBetResultEvent.postValue(Event(payload))
        }
    }

    private fun fetchJalveDorDetail() {
        // Shows progress before the old job is cancelled and a new collection starts, so a retry
        // after a failure is visible at once.
        detailStateHolder.setState(ProgressState)
        detailJob?.cancel()
        detailJob =
            viewModelScope.safeLaunch({
                composeCombinatorItemsUseCase.compose(stakeChangeState, summaryExpandedState)
                    .catch { detailStateHolder.setState(FailState(it)) }
                    .collect { content ->
                        val betContentState =
                            when (content) {
                                is BetContent.Content -> ContentState
                                is BetContent.Empty -> EmptyState
                                else -> error("Invalid $content")
                            }
                        // The content is stored before the state switches, so observers reacting
                        // to Content or Empty already find the new data.
                        detailState.value = content
                        detailStateHolder.setState(betContentState)
                    }
            })
    }

    fun onJalveDorItemClick(jalveDorItem: JalveDorItem) {
        // Only items that provide an outcome react, and they post the event id; other item types
        // are ignored.
        when (jalveDorItem) {
            is OutcomeProvider -> {
                jalveDorOutcomeIdEvent.postValue(Event(jalveDorItem.outcomeItem.eventId))
            }
            else -> {}
        }
    }

    override fun reload() {
        retryDetailIfFailed()
    }

    override fun clearBet() {
        viewModelScope.safeLaunch({
            isLoading.postValue(true)
            // Each access state leads to a different effect, and only Valid posts the COMBI bet
            // type change.
            when (placeBetCheckUseCase.checkPlaceBet()) {
                is JalveDorAccessState.LoginRequired -> sideEffects.clearNonCombinableEvent()
                is JalveDorAccessState.Valid -> betTypeChangeEvent.postValue(Event(BetType.COMBI))
                is JalveDorAccessState.UserIsRestricted -> sideEffects.clearSuspendedEvent()
            }
        }).invokeOnCompletion {
            // The placing flag is cleared whenever the check ends, with or without an error.
            isLoading.postValue(false)
        }
    }

    fun onStakeChanged(
        stakeType: JalveDorType.Combinator,
        value: String,
        selectionEnd: Int,
    ) {
        viewModelScope.launch {
            // Empty or unparsable input such as "abc" becomes zero rather than failing.
            val stakeValue = value.toBigDecimalOrNull() ?: BigDecimal.ZERO
            // The type and cursor are recorded before the stake is written.
            stakeChangeState.value = stakeType to selectionEnd
            stakeDataSource.changeStake(stakeValue, stakeType)
        }
    }

    fun closeJalveDor() {
        closeEvent.postUnitEvent()
    }

    fun toggleSummary() {
        // Flipping this flow changes an input of the running compose collection.
        summaryExpandedState.value = !summaryExpandedState.value
    }

    fun deleteOutcome(outcomeItem: OutcomeItem) {
        // Only the use case is called here; this view model changes no local state.
        viewModelScope.safeLaunch({
            deleteOutcomeUseCase.removeOutcome(outcomeItem.id)
        })
    }

    /**
     * Follows only the Content view state, unlike isEnabled, which also checks errors and the
     * potential win.
     */
    override val isSubmitEnabled get() = detailStateHolder.isContent

    override fun hasError(): LiveData<Boolean> = detailStateHolder.isFail

    fun onCombinatorItemClick(combinatorItem: JalveDorCombinatorItem) {
        // Posts the outcome's own id, whereas onJalveDorItemClick posts the event id.
        combinatorOutcomeIdEvent.postValue(Event(combinatorItem.outcomeItem.id))
    }
}
