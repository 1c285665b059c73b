/*
 * Streams the live match and tournament events for one sport. The sport's drilldown node is looked
 * up first, and the custom live markets for that node's code are fetched. Those markets then set
 * which market sorts and market groups the live event query includes.
 */
package Bf

import app.events2.EventRepository
import app.feed.DataWithWebSocketStatus
import app.filter.MatchType
import app.model.event.EventPreview
import app.galnetix.EventSelection
import app.galnetix.EventType
import drilldown.di.DrilldownNodesDataSource
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import velderio.events.usecase.FetchCustomMarketsUseCase

class FetchLiveEventsUseCase(
    private val eventListsDataSource: EventRepository,
    private val drilldownNodesDataSource: DrilldownNodesDataSource,
    private val fetchCustomMarketsUseCase: FetchCustomMarketsUseCase,
) {
    @OptIn(ExperimentalCoroutinesApi::class)
    fun liveEvents(sportId: String): Flow<DataWithWebSocketStatus<List<EventPreview>>> {
        // The flow is cold, so the node lookup and the market fetch run again on each new
        // collection. It emits only once, so flatMapLatest switches to the event stream a single
        // time.
        return flow {
            val drillDownNode = drilldownNodesDataSource.getNodeById(sportId)
            val customMarkets = fetchCustomMarketsUseCase.fetchCustomMarkets(drillDownNode.code, MatchType.LIVE)
            emit(customMarkets)
        }.flatMapLatest {
            // The custom markets can be null. In that case both sortCodes and marketGroupCodes
            // reach the selection as null.
            val defaultMarketSorts = it?.sortCodes
            val defaultMarketTypes = it?.marketGroupCodes
            // The drilldown id is the sportId passed in, not the node's code, which was used only
            // for the market lookup.
            eventListsDataSource.fetchMatchEvents(
                EventSelection.Drilldown(
                    id = sportId,
                    liveNow = true,
                    marketSortsIncluded = defaultMarketSorts,
                    marketGroupTypesIncluded = defaultMarketTypes,
                    eventTypes = listOf(EventType.MATCH, EventType.TOURNAMENT)
                )
            )
        }
    }
}
