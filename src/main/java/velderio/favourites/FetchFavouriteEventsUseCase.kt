package velderio.favourites

import app.events2.EventRepository
import app.feed.ConnectionState
import app.feed.DataWithWebSocketStatus
import app.feed.map
import app.galnetix.EventSelection
import app.model.event.EventPreview
import favourites.usecase.ObserveFavouriteEvents
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * The favourite events' previews: the stored favourite ids fetched as match events (the same query
 * the favourites tabs count), kept when they pass [filter] and, with a sport id, belong to that
 * sport. Every preview is marked favourite. No ids: one empty, connected list.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class FetchFavouriteEventsUseCase(
    private val eventRepository: EventRepository,
    private val observeFavouriteEvents: ObserveFavouriteEvents,
) {
    fun observeFavourites(
        sportId: String? = null,
        filter: EventPreview.() -> Boolean,
    ): Flow<DataWithWebSocketStatus<List<EventPreview>>> =
        observeFavouriteEvents.getFavouriteEventIds().flatMapLatest { ids ->
            if (ids.isEmpty()) {
                flowOf(DataWithWebSocketStatus(emptyList<EventPreview>(), ConnectionState.Connected))
            } else {
                eventRepository.fetchMatchEvents(EventSelection.EventIds(ids)).map { status ->
                    status.map { events ->
                        events.filter { (sportId == null || it.sport.id == sportId) && it.filter() }
                            .onEach { it.isFavourite = true }
                    }
                }
            }
        }
}
