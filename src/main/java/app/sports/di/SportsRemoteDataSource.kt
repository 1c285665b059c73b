package app.sports.di

import app.network.di.SportsDataClient
import app.galnetix.EventScope
import app.galnetix.StartTimeRange
import kotlin.time.Duration

class SportsRemoteDataSource(
    private val sportsDataClient: SportsDataClient,
) {

    /**
     * Passes the three query fields unchanged to the client's getEventsByState. It adds no caching
     * or mapping.
     */
    fun pollDrilldowns(
        eventState: EventScope,
        startTimeRange: StartTimeRange?,
        pollPeriod: Duration
    ) = sportsDataClient.getEventsByState(
        eventState = eventState,
        startTimeRange = startTimeRange,
        pollPeriod = pollPeriod
    )
}
