/*
 * Loads an event's betting ratios and market outcomes for a detail screen and tracks progress,
 * content and failure in a shared view state. Construction starts collecting the use case's
 * stream. Each emission sets the content state and stores the response, and the ratios and outcome
 * items are derived from it. A failure from the stream or the launch moves to the fail state, and
 * only then does reload fetch again.
 */
package cz.garrimex.sazkabet.velderio.events.detail.bettingratios

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import betting.jalvedor.outcome.OutcomeToggler
import coroutines.safeLaunch
import flow.stateInWhileSubscribed
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import app.betting.outcome2.OutcomeSlot
import app.betting2.BettingRatio
import app.betting2.EventBettingRatios
import app.events.toggle.ComposeBettingRatiosUseCase
import app.viewstate.ContentState
import app.viewstate.FailState
import app.viewstate.ProgressState
import app.viewstate.ViewStateHolder
import app.viewstate.ViewStateSource

class EventDetailBettingRatiosViewModel(
    savedStateHandle: SavedStateHandle,
    private val composeBettingRatiosUseCase: ComposeBettingRatiosUseCase,
    private val outcomeToggler: OutcomeToggler
) : ViewModel(), ViewStateSource {
    private val eventId = EventDetailBettingRatiosFragmentArgs.fromSavedStateHandle(savedStateHandle).eventId

    val state = ViewStateHolder(ProgressState)

    private val ratiosResponse = MutableLiveData<EventBettingRatios>()
    /**
     * distinctUntilChanged skips notifying observers when a new response carries an equal ratio
     * list.
     */
    val ratios: LiveData<List<BettingRatio>> = ratiosResponse.map { it.ratios }.distinctUntilChanged()

    // Outcomes of the event's market; null until a response with a market arrives.
    val items = stateInWhileSubscribed(
        ratiosResponse.asFlow()
            .map { it?.market?.outcomes },
        null
    )

    override val loading = state.isProgress
    override val error: LiveData<Throwable?> = state.error

    init {
        fetchBettingRatios()
    }

    /**
     * Each call starts a new collection that sets the progress state first; conflate lets a slow
     * collector skip to the newest response.
     */
    private fun fetchBettingRatios() {
        viewModelScope.safeLaunch({
            composeBettingRatiosUseCase.observeBettingRatios(eventId)
                .onStart { state.setState(ProgressState) }
                .onEach { state.setState(ContentState) }
                .catch { state.setState(FailState(it)) }
                .conflate()
                .collect { ratiosResponse.value = it }
        }, { state.setState(FailState(it)) })
    }

    fun refreshIfFailed() {
        // Refreshing only from a fail state avoids starting a second collector while one is still
        // loading or delivering content.
        if (state.state.value is FailState) {
            fetchBettingRatios()
        }
    }

    override fun reload() {
        refreshIfFailed()
    }

    fun onOutcomeClicked(item: OutcomeSlot) {
        outcomeToggler.toggleOutcome(item.outcome)
    }
}
