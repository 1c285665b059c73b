/*
 * Runs the outrights screen for one league id read from the navigation arguments. fetchOutrights
 * collects a flow from the use case, which is fed the selected-outcome and grid sets. It stores
 * each list in _outrights and reports content or errors to RetryViewState, which backs the
 * visibility, loading and error LiveData. outrightsState pairs that list with the scroll-to-top
 * flag.
 */
package cz.garrimex.sazkabet.velderio.outrights

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import betting.jalvedor.outcome.OutcomeToggler
import app.collections.toggleItem
import flow.stateInWhileSubscribed
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.betting.outcome2.OutcomeSlot
import app.outright.OutrightEvent
import app.outright.OutrightEventItem
import app.viewstate.retry.LoadEvent
import app.viewstate.retry.RetryViewState
import app.viewstate.ViewStateSource
import ui.visibility.VisibilityState

class OutrightsViewModel(
    private val composeOutrights: ComposeOutrightsUseCase,
    private val outcomeToggler: OutcomeToggler,
    savedStateHandle: SavedStateHandle
) : ViewModel(), ViewStateSource, VisibilityState {

    private val outrightsId = OutrightsFragmentArgs.fromSavedStateHandle(savedStateHandle).leagueId

    /**
     * Current collection job; every fetch cancels it first, so only one runs at a time.
     */
    private var fetchJob: Job? = null

    val state: RetryViewState = RetryViewState(viewModelScope)

    override fun observeVisible(): LiveData<Boolean> = state.retryVisible

    override val loading: LiveData<Boolean> = state.progressVisible

    override val error: LiveData<Throwable?> = state.error

    private val selectedOutcomes = MutableStateFlow<Set<OutrightEvent>>(emptySet())
    private val selectedGridIds = MutableStateFlow<Set<String>>(emptySet())
    private val shouldScrollToTop = MutableStateFlow(false)

    private val _outrights = MutableStateFlow<List<OutrightEventItem>>(emptyList())

    /**
     * Starts as an empty OutrightsState and is rebuilt whenever the list or the scroll flag
     * changes.
     */
    val outrightsState: StateFlow<OutrightsState> = stateInWhileSubscribed(
        combine(
            _outrights,
            shouldScrollToTop
        ) { outrights, shouldScroll ->
            OutrightsState(
                outrights,
                shouldScroll
            )
        },
        OutrightsState()
    )

    fun cancelFetch() = fetchJob?.cancel()

    fun fetchOutrights() {
        cancelFetch()
        // The two selection sets are passed in as flows rather than as their current values.
        fetchJob = composeOutrights(
            selectedOutcomes,
            selectedGridIds,
            outrightsId,
        )
            .catch { postError(it) }
            .onEach { content ->
                _outrights.value = content
                // Passing whether the list is empty lets the retry state treat an empty result
                // apart from real content.
                state.onEvent(LoadEvent.ContentReceived(content.isEmpty()))
            }.launchIn(viewModelScope)
    }

    fun selectOutcome(event: OutrightEventItem) {
        selectedOutcomes.value = selectedOutcomes.value.toggleItem(event.outrightEvent)
    }

    fun toggleOutcome(outcome: OutcomeSlot) {
        // Outcome toggling is handed to OutcomeToggler and leaves selectedOutcomes untouched.
        outcomeToggler.toggleOutcome(outcome.outcome)
    }

    fun retry() {
        state.whenError { fetchOutrights() }
    }

    fun toggleGrid(gridId: String) {
        selectedGridIds.value = selectedGridIds.value.toggleItem(gridId)
    }

    fun enableScrollToTop() {
        // Stays true until disableScrollToTop resets it.
        shouldScrollToTop.value = true
    }

    fun disableScrollToTop() {
        shouldScrollToTop.value = false
    }

    override fun reload() {
        fetchOutrights()
    }

    override fun dismiss() {
        // Dismiss refetches, the same as reload.
        fetchOutrights()
    }

    private fun postError(error: Throwable) {
        state.onEvent(LoadEvent.ErrorReceived(error))
    }
}
