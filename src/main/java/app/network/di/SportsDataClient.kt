/*
 * Turns MivoRioRestClient calls into Flows for callers. Drilldown, league and sport queries return
 * the REST flow with only its upstream moved onto the default dispatcher. Event queries hand a
 * REST-flow lambda to RestToWebSocketConnector and return its result, wrapped in
 * DataWithWebSocketStatus. search is the only suspend method: it awaits one REST result, then
 * routes that result's events through the connector.
 */
package app.network.di

import app.feed.DataWithWebSocketStatus
import app.feed.FeedState
import app.mivorio.config.sessionTimeout
import app.settings.DispatcherSet
import app.galnetix.EventScope
import app.galnetix.EventSelection
import app.galnetix.EventTransformation
import app.galnetix.StartTimeRange
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.DrilldownNodeResponse
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.EventResponse
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.SearchResult
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import mivorio.websocket.RestToWebSocketConnector
import kotlin.time.Duration
import sportsdata.extension.unwrap

/**
 * Sports data client combining REST requests with web socket updates.
 */
class SportsDataClient(
    private val restClient: MivoRioRestClient,
    private val restToWebSocketConnector: RestToWebSocketConnector,
    private val dispatchersProvider: DispatcherSet,
) {

    fun getSportsDrilldown(): Flow<List<DrilldownNodeResponse>> {
        // flowOn shifts only the upstream REST work onto defaultDispatcher; collectors keep their
        // own context.
        return restClient.fetchDrilldownNodes().flowOn(dispatchersProvider.defaultDispatcher)
    }

    fun getEventsById(
        eventId: String,
        marketIds: List<String>? = null,
        transformations: List<EventTransformation> = listOf(
            EventTransformation.AVAILABILITY,
            EventTransformation.GROUPED_MARKETS,
            EventTransformation.CUSTOM_OUTCOMES_DETAILED,
        ),
    ): Flow<DataWithWebSocketStatus<List<EventResponse>>> {
        // The lambda is passed uncalled, so the connector decides when the REST fetch starts; no
        // flowOn is applied here.
        return restToWebSocketConnector.connectToWebSockets {
            restClient.fetchEvent(eventId, marketIds, transformations = transformations)
        }
    }

    fun getEventList(
        fetchEventListQuery: EventSelection,
        pollPeriod: Duration,
    ): Flow<DataWithWebSocketStatus<List<EventResponse>>> {
        return restToWebSocketConnector.connectToWebSockets {
            restClient.fetchMatchEvents(fetchEventListQuery, pollPeriod)
        }
    }

    fun getOpenEventsBySport(
        sportIds: List<String>?, startTimeRange: StartTimeRange?,
    ): Flow<List<DrilldownNodeResponse>> {
        return restClient.fetchLeagues(
            sportIds = sportIds, eventState = EventScope.OPEN_EVENT, startTimeRange = startTimeRange,
        ).flowOn(dispatchersProvider.defaultDispatcher)
    }

    /**
     * All three filters, nulls included, go unchanged to fetchOutrights.
     */
    fun getLiveEvents(
        drilldownNodeIds: List<String>?, eventIds: List<String>?, liveNow: Boolean?,
    ): Flow<DataWithWebSocketStatus<List<EventResponse>>> {
        return restToWebSocketConnector.connectToWebSockets {
            restClient.fetchOutrights(
                drilldownNodeIds = drilldownNodeIds,
                eventIds = eventIds,
                liveNow = liveNow,
            )
        }
    }

    /**
     * Every parameter is optional. pollPeriod defaults to sessionTimeout. startTimeFrom,
     * startTimeTo and startTimeRange are forwarded together without being reconciled here.
     */
    fun getEventsByState(
        eventState: EventScope? = null,
        startTimeFrom: LocalDateTime? = null,
        startTimeTo: LocalDateTime? = null,
        startTimeRange: StartTimeRange? = null,
        pollPeriod: Duration = sessionTimeout,
    ): Flow<List<DrilldownNodeResponse>> {
        return restClient.fetchSports(
            pollPeriod = pollPeriod, eventState = eventState, startTimeFrom = startTimeFrom,
            startTimeTo = startTimeTo, startTimeRange = startTimeRange,
        ).flowOn(dispatchersProvider.defaultDispatcher)
    }

    fun getPollingEvents(pollPeriod: Duration):
        Flow<DataWithWebSocketStatus<List<EventResponse>>> {
        return restToWebSocketConnector.connectToWebSockets {
            restClient.fetchTrendingEvents(pollPeriod)
        }
    }

    suspend fun search(searchQuery: String): Flow<SearchResult> {
        // The REST search runs before any flow is returned, so its failure reaches the caller of
        // search rather than the collector.
        val result = restClient.search(searchQuery)

        // Wrapping the fixed initial list in a one-element flow lets the connector attach updates
        // to it. After unwrap, the flow must carry event lists, because the map below copies them
        // into result.events.
        val events = restToWebSocketConnector.connectToWebSockets {
            flow { emit(result.events) }
        }.unwrap()

        // Each update of the events replaces the events of the initial search result
        return events.map { result.copy(events = it) }
    }

    /**
     * Delegates directly to the connector's cashout subscription, with no dispatcher change.
     */
    fun getConnectionStatus(): Flow<FeedState.Cashouts?> {
        return restToWebSocketConnector.subscribeToCashoutChanges()
    }
}
