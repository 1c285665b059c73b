package cz.garrimex.sazkabet.home

import app.events2.EventRepository
import app.feed.DataWithWebSocketStatus
import feed.mapWithStatus
import app.model.event.EventPreview
import app.galnetix.EventSelection
import app.galnetix.EventType
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlin.time.Duration.Companion.minutes
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.MemoryPolicy
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreBuilder
import topmatches.TopMatchesRepository
import topevents.TopEventsData

interface HomeModule {

    companion object {
        /**
         * The key is Unit, so the store holds a single cached entry, which expires two minutes
         * after it is written. Because of transformLatest, a newer id list cancels the event
         * stream of the previous one.
         */
        fun provideTopEventsStore(
            fetchTopMatchesIdsUseCase: TopMatchesRepository,
            eventListsDataSource: EventRepository,
        ): Store<Unit, DataWithWebSocketStatus<TopEventsData>> =
            StoreBuilder.from(
                // Loads the top match ids, then streams the events for the latest ids.
                Fetcher.ofFlow { _: Unit ->
                    flow {
                        // The ids are fetched once per collection; if this call throws, the flow
                        // ends before any events are requested.
                        emit(fetchTopMatchesIdsUseCase.fetchIds())
                    }.transformLatest { ids ->
                        emitAll(
                            eventListsDataSource.fetchMatchEvents(
                                fetchEventListQuery = EventSelection.EventIds(
                                    eventIds = ids,
                                    eventTypes = listOf(EventType.MATCH, EventType.TOURNAMENT),
                                ),
                            ).map { status -> status.mapWithStatus { events -> TopEventsData(events, ids) } },
                        )
                    }
                },
            )
                .cachePolicy(
                    MemoryPolicy.MemoryPolicyBuilder<Unit, DataWithWebSocketStatus<TopEventsData>>()
                        .setExpireAfterWrite(2.minutes)
                        .build()
                )
            .build()

        /**
         * Same caching as the top events store: one Unit key, expiring two minutes after write.
         * The trending stream comes straight from the repository unchanged.
         */
        fun provideEventListsStore(
            eventListsDataSource: EventRepository,
        ): Store<Unit, DataWithWebSocketStatus<List<EventPreview>>> =
            StoreBuilder.from(
                Fetcher.ofFlow { _: Unit -> eventListsDataSource.fetchTrendingEvents() },
            ).cachePolicy(
                MemoryPolicy.MemoryPolicyBuilder<Unit, DataWithWebSocketStatus<List<EventPreview>>>()
                    .setExpireAfterWrite(2.minutes)
                    .build(),
            ).build()
    }
}
