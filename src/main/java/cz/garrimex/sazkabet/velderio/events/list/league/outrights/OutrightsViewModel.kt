/*
 * Loads outright market groups for the outrights id read from the navigation arguments, and
 * exposes them through LiveData together with loading, empty and error flags. onStart, onRefresh
 * and retryFetch all start a fetch. Each fetch collects the flow built by composeOutrightsUi and
 * posts a StateEvent to the shared SportsState before it stores each emitted list. The selected
 * and expanded market sets are handed to compose as live state flows, not as copies of their
 * current sets.
 */
package cz.garrimex.sazkabet.velderio.events.list.league.outrights

import actions.OutrightsActions
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import callbacks.RegistrationCallbacks
import coroutine.launchCatching
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import ui.event.asLiveData
import market.OutrightMarket
import market.OutrightMarketGroup
import outcome.Outcome
import retry.withRetry
import sets.toggle
import betting.jalvedor.outcome.OutcomeToggler
import uistate.SportsState
import uistate.StateEvent

class OutrightsViewModel(
    private val composeOutrightsUi: ComposeOutrightsUi,
    private val outcomeToggler: OutcomeToggler,
    savedStateHandle: SavedStateHandle,
) : ViewModel(),
    RegistrationCallbacks,
    OutrightsActions {

    /**
     * Holds the running collection so that the next fetch can cancel it.
     */
    private var fetchJob: Job? = null
    private val selectedMarkets = MutableStateFlow(emptySet<OutrightMarket>())
    private val expandedMarkets = MutableStateFlow(emptySet<OutrightMarket>())

    private val navArgs: RegistrationArgs = RegistrationArgs.fromSavedStateHandle(savedStateHandle)

    //region LiveData
    val state: SportsState = SportsState(scope = viewModelScope)

    /**
     * All three flags come from the same SportsState, so every state.post call drives them.
     */
    override val isLoading: LiveData<Boolean> = state.loadingState()
    override val isEmpty: LiveData<Boolean> = state.emptyState()
    override val errorMessages: LiveData<Throwable> = state.errorState()

    private val outrightsData = MutableLiveData<List<OutrightMarketGroup>>()
    private val outrights: LiveData<List<OutrightMarketGroup>> =
        outrightsData.asLiveData()
    //endregion

    fun cancelFetch() = fetchJob?.cancel()

    fun fetchOutrights() {
        // Cancelling first leaves at most one collection writing to state and outrightsData.
        cancelFetch()
        fetchJob = viewModelScope.launchCatching(
            tryBlock = {
                state.post(StateEvent.Loading)
                composeOutrightsUi.compose(
                    selectedIds = selectedMarkets,
                    expandedIds = expandedMarkets,
                    id = navArgs.outrightsId(),
                )
                    .withRetry { postError(it) }
                    .catch { postError(it) }
                    .collect { items ->
                        state.post(
                            when (items.isEmpty()) {
                                // An emitted empty list becomes Empty. Any non-empty list becomes
                                // Content.
                                true -> StateEvent.Empty
                                false -> StateEvent.Content
                            }
                        )
                        // The data is stored after the state event is posted for the same
                        // emission.
                        outrightsData.value = items
                    }
            },
            catch = { postError(it) },
        )
    }

    private fun postError(throwable: Throwable) {
        state.post(StateEvent.Error(throwable))
    }

    fun selectMarket(market: OutrightMarket) {
        // A new set is assigned because a StateFlow emits only when the new value is unequal to
        // the old.
        selectedMarkets.value = selectedMarkets.value.toggle(market)
    }

    fun onOutcomeClick(outcome: Outcome) {
        outcomeToggler.toggle(outcome)
    }

    fun expandMarket(market: OutrightMarket) {
        expandedMarkets.value = expandedMarkets.value.toggle(market)
    }

    fun getOutrights() = outrights

    //region Lifecycle
    override fun onStart() {
        fetchOutrights()
    }
    //endregion

    //region State and data
    fun retryFetch() {
        // Hands fetchOutrights to state.retry as the action to rerun.
        state.retry { fetchOutrights() }
    }

    override fun onRefresh() {
        fetchOutrights()
    }
    //endregion
}
