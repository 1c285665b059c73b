/*
 * Turns calls to the drilldown, events and outrights APIs into polling flows: each fetch method
 * starts from intervalFlow, makes one request per tick, unwraps the body with requireBody and
 * reduces it to a list. Drilldown results are flattened from nested node trees, and event results
 * are taken from data.events, with null child lists read as empty. fetchEvent, fetchLeagues,
 * fetchOutrights and fetchSports are wrapped in withLinearAndExponentialBackoff; the other flows
 * are not. search is the only one-shot call.
 */
package app.network.di

import app.network.EventsApi
import app.mivorio.config.sessionTimeout
import app.response.requireBody
import app.zendatra.DrilldownApi
import app.zendatra.OutrightsApi
import app.galnetix.EventScope
import app.galnetix.EventSelection
import app.galnetix.EventTransformation
import app.galnetix.StartTimeRange
import app.galnetix.toQueryValue
import telvefen.DateFormatter
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.DrilldownNodeResponse
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.EventResponse
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.EventsResponse
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.SearchResponse
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.SearchResult
import flow.intervalFlow
import flow.withLinearAndExponentialBackoff
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import retrofit2.Response
import kotlin.time.Duration

/**
 * Holds only the three API references, so each call builds a new flow and nothing is kept between
 * calls.
 */
class MivoRioRestClient(
    private val drilldownNodeServices: DrilldownApi,
    private val middlewareServices: EventsApi,
    private val outrightsServices: OutrightsApi,
) {

    /**
     * Each tick accumulates three levels: the first root's children, then each pass appends the
     * children of the nodes the previous pass added. first() throws when the response holds no root node.
     */
    fun fetchDrilldownNodes(pollPeriod: Duration = sessionTimeout): Flow<List<DrilldownNodeResponse>> =
        intervalFlow(pollPeriod)
            .map { drilldownNodeServices.fetchDrilldownNodes().requireBody() }
            .map { it.data.drilldownNodes.first().drilldownNodes ?: emptyList() }
            .map { level1 ->
                val level2 = level1.flatMap { node -> node.drilldownNodes ?: emptyList() }
                // Levels are concatenated in order, parents before their descendants. Example: 2
                // first-level nodes with 3 children each, where each child has 1 child, yields 2 +
                // 6 + 6 = 14 nodes.
                level1 + level2 + level2.flatMap { node -> node.drilldownNodes ?: emptyList() }
            }

    /**
     * The single eventId is sent as a one-element list. A null marketIds stays null rather than
     * becoming an empty string. Transformations are joined with commas through toQueryValue, so
     * the three defaults become one comma-separated value.
     */
    fun fetchEvent(
        eventId: String,
        marketIds: List<String>? = null,
        transformations: List<EventTransformation> = listOf(
            EventTransformation.AVAILABILITY,
            EventTransformation.GROUPED_MARKETS,
            EventTransformation.CUSTOM_OUTCOMES_DETAILED
        ),
        pollPeriod: Duration = sessionTimeout
    ): Flow<List<EventResponse>> =
        intervalFlow(pollPeriod)
            .map {
                middlewareServices.getEventDetails(
                    eventIds = listOf(eventId),
                    marketIds = marketIds?.joinToString(","),
                    transformations = transformations.joinToString(",") { it.toQueryValue() }
                ).requireBody()
            }
            .map { it.data.events ?: emptyList() }
            .withLinearAndExponentialBackoff()

    /**
     * Unlike fetchDrilldownNodes, only the third level is returned; the first two are discarded.
     * Example: 2 root children with 3 children each, each holding 4 nodes, returns 12 nodes.
     * first() throws on an empty root list, unlike the firstOrNull used in fetchSports.
     */
    fun fetchLeagues(
        pollPeriod: Duration = sessionTimeout,
        sportIds: List<String>? = null,
        eventState: EventScope? = null,
        startTimeFrom: LocalDateTime? = null,
        startTimeTo: LocalDateTime? = null,
        startTimeRange: StartTimeRange? = null
    ): Flow<List<DrilldownNodeResponse>> =
        intervalFlow(pollPeriod)
            .map {
                // sportIds is sent as drilldownNodeIds, so the sport filter selects the drilldown
                // roots.
                drilldownNodeServices.fetchLeagues(
                    drilldownNodeIds = sportIds,
                    eventState = eventState.toQueryValue(),
                    startTimeFrom = DateFormatter.format(startTimeFrom),
                    startTimeTo = DateFormatter.format(startTimeTo),
                    startTimeRange = startTimeRange.toQueryValue()
                ).requireBody()
            }
            .map { it.data.drilldownNodes.first().drilldownNodes ?: emptyList() }
            .map { it.flatMap { node -> node.drilldownNodes ?: emptyList() } }
            .map { it.flatMap { node -> node.drilldownNodes ?: emptyList() } }
            .withLinearAndExponentialBackoff()

    /**
     * pollPeriod has no default here, unlike most other fetch methods, and no backoff is applied
     * to this flow.
     */
    fun fetchMatchEvents(
        fetchEventListQuery: EventSelection,
        pollPeriod: Duration
    ): Flow<List<EventResponse>> =
        pollEvents(pollPeriod) {
            // The arguments are positional, so their order must match the getEvents parameter
            // order. Null entries are removed from streamKinds before sending.
            middlewareServices.getEvents(
                fetchEventListQuery.ids,
                fetchEventListQuery.eventIds,
                fetchEventListQuery.liveNow,
                fetchEventListQuery.startTimeParam,
                fetchEventListQuery.streamKinds?.filterNotNull(),
                fetchEventListQuery.marketSortsParam,
                fetchEventListQuery.marketGroupTypesParam,
                fetchEventListQuery.eventTypesParam,
                fetchEventListQuery.transformations?.joinToString(",") { it.toQueryValue() },
            )
        }

    /**
     * drilldownNodeIds is sent as drilldownTagIds. The backoff wraps the whole polling flow,
     * including the extraction of the events list.
     */
    fun fetchOutrights(
        drilldownNodeIds: List<String>? = null,
        eventIds: List<String>? = null,
        liveNow: Boolean? = null,
        pollPeriod: Duration = sessionTimeout
    ): Flow<List<EventResponse>> =
        pollEvents(pollPeriod) {
            outrightsServices.fetchOutrights(
                drilldownTagIds = drilldownNodeIds,
                eventIds = eventIds,
                liveNow = liveNow
            )
        }.withLinearAndExponentialBackoff()

    /**
     * Returns one level only: the children of the first root. Every parameter is required.
     */
    fun fetchSports(
        pollPeriod: Duration,
        eventState: EventScope?,
        startTimeFrom: LocalDateTime?,
        startTimeTo: LocalDateTime?,
        startTimeRange: StartTimeRange?
    ): Flow<List<DrilldownNodeResponse>> =
        intervalFlow(pollPeriod)
            .map {
                // firstOrNull means a response with no root node yields an empty list instead of
                // throwing.
                drilldownNodeServices.fetchSports(
                    eventState = eventState.toQueryValue(),
                    startTimeFrom = DateFormatter.format(startTimeFrom),
                    startTimeTo = DateFormatter.format(startTimeTo),
                    startTimeRange = startTimeRange.toQueryValue()
                ).requireBody()
            }
            .map { it.data.drilldownNodes.firstOrNull()?.drilldownNodes ?: emptyList() }
            .withLinearAndExponentialBackoff()

    /**
     * Takes no filters and applies no backoff, so its behaviour on failure depends only on
     * pollEvents and intervalFlow.
     */
    fun fetchTrendingEvents(pollPeriod: Duration): Flow<List<EventResponse>> =
        pollEvents(pollPeriod) { middlewareServices.getTrendingEvents() }

    /**
     * Sends a single request per call. The cast to SearchResponse throws ClassCastException if the
     * body is of another type.
     */
    suspend fun search(query: String): SearchResult =
        (middlewareServices.searchEvents(query).requireBody() as SearchResponse).data.search

    /**
     * Polls event data at regular intervals using the provided fetch action.
     */
    private fun pollEvents(
        pollPeriod: Duration,
        fetchAction: suspend () -> Response<EventsResponse>
    ): Flow<List<EventResponse>> =
        intervalFlow(pollPeriod)
            .map { fetchAction().requireBody() }
            .map { it.data.events ?: emptyList() }
}
