/*
 * Adapts the sports data client's streams to the event repository interface by turning raw event
 * responses into outright or preview models. Each method takes a client flow and converts the data
 * inside every emitted status wrapper. It then moves that upstream work onto the default
 * dispatcher. The three methods share only the injected client, converters and dispatchers.
 */
package app.events2

import app.feed.DataWithWebSocketStatus
import app.feed.map
import app.model.event.EventPreview
import app.network.di.SportsDataClient
import app.outright.OutrightEvent
import app.settings.DispatcherSet
import app.galnetix.EventSelection
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.EventResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlin.time.Duration
import velderio.events.grouping.EventSortOrder
import velderio.events.grouping.EventsPreviewConverter
import velderio.events.grouping.OutrightsConverter

class MiddlewareEventListsDataSource(
    private val sportsDataClient: SportsDataClient,
    private val middlewareEventPreviewConverter: EventsPreviewConverter,
    private val outrightsConverter: OutrightsConverter,
    private val dispatchersProvider: DispatcherSet
) : EventRepository {

    override fun fetchOutrights(
        drilldownNodeIds: List<String>?,
        eventIds: List<String>?,
        liveNow: Boolean?
    ): Flow<DataWithWebSocketStatus<List<OutrightEvent>>> {

        // The null-capable filters go to the client unchanged. The outer map runs once per
        // emission, and the inner map is the imported wrapper map applied to its payload. Because
        // flowOn sits after both, the client flow and the conversion run on the default
        // dispatcher, while collectors keep their own context.
        return sportsDataClient.getLiveEvents(drilldownNodeIds, eventIds, liveNow)
            .map {
                it.map {
                    outrightsConverter.convert(it)
                }
            }
            .flowOn(dispatchersProvider.defaultDispatcher)
    }

    override fun fetchMatchEvents(
        fetchEventListQuery: EventSelection,
        pollPeriod: Duration,
    ): Flow<DataWithWebSocketStatus<List<EventPreview>>> {

        // The poll period is forwarded as given, so emission timing comes from the client.
        return sportsDataClient.getEventList(
            fetchEventListQuery,
            pollPeriod,
        )
            .map {
                it.map {
                    middlewareEventPreviewConverter.convert(it)
                }
            }
            .flowOn(dispatchersProvider.defaultDispatcher)
    }

    override fun fetchTrendingEvents(
        pollPeriod: Duration,
    ): Flow<DataWithWebSocketStatus<List<EventPreview>>> {

        return sportsDataClient.getPollingEvents(pollPeriod)
            .map {
                it.map {
                    // Backend order is chosen explicitly here, whereas match events use the
                    // converter's default sort.
                    middlewareEventPreviewConverter.convert(
                        it,
                        EventSortOrder.BACKEND_ORDER
                    )
                }
            }
            .flowOn(dispatchersProvider.defaultDispatcher)
    }
}
