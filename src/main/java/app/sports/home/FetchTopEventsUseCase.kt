/*
 * Loads top events from the store, copies their ranking order into a state flow owned by the
 * caller, and passes on only the event list with its socket status. Each emission runs through
 * mapToDataOrThrow, then updates the ranks, then is narrowed to events. The state therefore holds
 * the new ranks before collectors see the matching events.
 */
package app.sports.home

import app.model.event.EventPreview
import app.feed.DataWithWebSocketStatus as WithStatus
import feed.mapWithStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.Store
import storage.invoke
import store.mapToDataOrThrow
import topevents.TopEventsData
import topevents.TopEventsState

class FetchTopEventsUseCase(
    private val store: Store<Unit, WithStatus<TopEventsData>>,
) {

    operator fun invoke(eventsStateFlow: MutableStateFlow<TopEventsState>): Flow<WithStatus<List<EventPreview>>> {
        // With refresh set to true, Store5 emits cached data and also starts a network fetch, so
        // collectors may get a cached list followed by a fresh one.
        val request = StoreReadRequest.cached(Unit, true)
        return store(request).mapToDataOrThrow()
            .onEach { status -> eventsStateFlow.update { it.withRanks(status.data.orderedIds) } }
            .map { dataWithStatus -> dataWithStatus.mapWithStatus { data -> data.events } }
    }

}
