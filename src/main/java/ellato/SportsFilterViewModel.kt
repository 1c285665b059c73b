/*
 * Declares the contract for a filter screen view model that is generic over its selection type T.
 * Event items come both as LiveData and as a Flow, and one-shot navigation, confirm and error
 * signals are wrapped in Event.
 */
package ellato

import androidx.lifecycle.LiveData
import app.betting.outcome2.OutcomeSlot
import app.feed.DataWithWebSocketStatus
import app.model.event.EventPreview
import app.viewstate.ViewStateSource
import app.viewstate.retry.RetryViewState
import eventitems.EventItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import ui.event.Event
import ui.visibility.VisibilityState

interface SportsFilterViewModel<T> : ViewStateSource, VisibilityState {
    val eventItems: LiveData<List<EventItem>>
    val eventItemsFlow: Flow<List<EventItem>>
    /**
     * Mutable, so callers can change the selection of type T that transformEvents later receives.
     */
    fun getSelectionFlow(): MutableStateFlow<T>
    val state: RetryViewState

    val navigationEvents: LiveData<Event<Unit>>
    val confirmEvents: LiveData<Event<Unit>>
    val errorMessages: LiveData<Event<String>>

    fun bindEventSource(
        scope: CoroutineScope,
        fetchEvents: suspend () -> Flow<DataWithWebSocketStatus<List<EventPreview>>>,
        transformEvents: suspend (List<EventPreview>, T) -> List<EventItem>
    )

    fun retry()
    fun openEvent(eventId: String)
    fun closeEvent(eventId: String)
    fun addEventItem(eventItem: EventItem)
    fun resetFilters()
    /**
     * Re-declared from a supertype; dismiss2 is a separate method.
     */
    override fun dismiss()
    fun dismiss2()
    fun handleOutcome(outcome: OutcomeSlot)
}
