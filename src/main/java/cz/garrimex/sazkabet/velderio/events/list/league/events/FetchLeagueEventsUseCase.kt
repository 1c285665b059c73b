/*
 * Builds a flow of league event previews by first looking up the league's custom market by league
 * ID, then asking the event repository for drilldown events limited to that market's sort codes
 * and market group codes. When no custom market is found, both limits are null, so the selection
 * carries only the league ID and the optional start time range.
 */
package cz.garrimex.sazkabet.velderio.events.list.league.events

import app.events2.EventRepository
import app.feed.DataWithWebSocketStatus
import app.model.event.EventPreview
import app.galnetix.EventSelection
import app.galnetix.StartTimeRange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import velderio.events.usecase.FetchCustomMarketByIdUseCase

/**
 * Use case for fetching [EventPreview] list of events by league ID.
 */
class FetchLeagueEventsUseCase(
    private val eventListsDataSource: EventRepository,
    private val fetchCustomMarketsUseCase: FetchCustomMarketByIdUseCase,
) {

    fun fetchLeagueEvents(
        leagueId: String,
        startTimeRange: StartTimeRange?,
    ): Flow<DataWithWebSocketStatus<List<EventPreview>>> {

        // The lookup runs once for each collection, and flatMapLatest then switches to the
        // repository flow, cancelling it if the upstream ever emitted again.
        return flow {
            val customMarket = fetchCustomMarketsUseCase.fetchCustomMarketById(leagueId)
            emit(customMarket)
        }.flatMapLatest { customMarket ->
            eventListsDataSource.fetchMatchEvents(
                EventSelection.Drilldown(
                    id = leagueId,
                    startTimeRange = startTimeRange,
                    marketSortsIncluded = customMarket?.sortCodes,
                    marketGroupTypesIncluded = customMarket?.marketGroupCodes,
                ),
            )
        }
    }
}
