/*
 * Builds the top-events list on the shared event-list base. initTopEvents binds the base pipeline
 * to a fetch that receives the selection state flow and to a mapper that shapes events. Item lists
 * come from combining the inherited event items with the selected index.
 */
package topevents

import app.quatalio.JalveDorDataSource
import app.listitems.TopEventsItems
import app.sports.home.FetchTopEventsUseCase
import app.sports.home.SportsEventMapper
import app.viewstate.retry.RetryViewState
import betting.jalvedor.outcome.OutcomeToggler
import favourites.usecase.IsFavouriteEvent
import favourites.usecase.ObserveFavouriteEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import ellato.CommonEventListDelegate

class TopEventsDelegateImpl(
  private val fetchTopEventsUseCase: FetchTopEventsUseCase,
  private val composeTopEventsUseCase: SportsEventMapper,

  outcomeToggler: OutcomeToggler,
  jalveDorDataSource: JalveDorDataSource,
  fetchFavouriteEventIdsUseCase: ObserveFavouriteEvents,
  toggleFavouriteEventUseCase: IsFavouriteEvent,
): CommonEventListDelegate<TopEventsState>(
  outcomeToggler,
  jalveDorDataSource,
  fetchFavouriteEventIdsUseCase,
  toggleFavouriteEventUseCase,
), TopEventsDelegate {

  /**
   * The base class's state is read on the first getRetryState call and then reused.
   */
  private val stateHolder: RetryViewState by lazy { state }
  /**
   * Starts with id 0 and no ranked ids.
   */
  private val stateFlow = MutableStateFlow(TopEventsState())
  /**
   * Starts at 0, so combine can emit as soon as the first non-empty event list arrives.
   */
  private val indexFlow = MutableStateFlow(0)

  // Nothing is emitted while the event list is empty.
  private val itemFlow = combine(eventItemsFlow, indexFlow) { events, index ->
    TopEventsItems(events, index).takeIf { events.isNotEmpty() }
  }.filterNotNull()

  /**
   * Returns the same flow instance each time, so the fetch and any caller share one selection
   * state.
   */
  override fun getSelectionFlow(): MutableStateFlow<TopEventsState> = stateFlow

  override fun getRetryState(): RetryViewState = stateHolder

  override val items: Flow<TopEventsItems>
    get() = itemFlow

  override fun initTopEvents(scope: CoroutineScope) {
    // The fetch is a lambda, so the use case runs only when bindEventSource invokes it, and each
    // run receives stateFlow.
    bindEventSource(
      scope = scope,
      fetchEvents = { fetchTopEventsUseCase.invoke(getSelectionFlow()) },
      transformEvents = composeTopEventsUseCase::mapEvents,
    )
  }

  override fun setSelectedIndex(index: Int) {
    // StateFlow ignores a value equal to the current one, so reselecting the same index builds no
    // new item list.
    indexFlow.value = index
  }
}
