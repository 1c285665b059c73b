package app.sports.di

import app.network.di.SportsDataClient
import app.galnetix.EventScope
import app.galnetix.StartTimeRange

class SportsRemoteDataSource(
    private val sportsDataClient: SportsDataClient,
) {

    /**
     * Passes the three query fields unchanged to the client's defaults variant. It adds no caching
     * or mapping.
     */
    fun pollDrilldowns(
        eventState: EventScope,
        startTimeRange: StartTimeRange,
        pollPeriod: Long
    ) = sportsDataClient.getDrilldownNodesWithDefaults(
        eventState = eventState,
        startTimeRange = startTimeRange,
        pollPeriod = pollPeriod
    )
}
