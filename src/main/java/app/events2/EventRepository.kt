/*
 * Declares how event data is streamed: outright events, match event previews and trending
 * previews, each emitted as a Flow that pairs the data with a websocket status. Match and trending
 * fetches take a poll period that defaults to thirty seconds.
 */
package app.events2

import app.feed.DataWithWebSocketStatus
import app.model.event.EventPreview
import app.outright.OutrightEvent
import app.galnetix.EventSelection
import kotlinx.coroutines.flow.Flow
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

interface EventRepository {
    companion object {
        /**
         * Shared default poll period for the match and trending fetches.
         */
        val defaultPollPeriod: Duration = 30.toDuration(DurationUnit.SECONDS)
    }
    /**
     * Each filter defaults to null, so callers pass only the criteria they need.
     */
    fun fetchOutrights(
        drilldownNodeIds: List<String>? = null,
        eventIds: List<String>? = null,
        liveNow: Boolean? = null
    ): Flow<DataWithWebSocketStatus<List<OutrightEvent>>>

    fun fetchMatchEvents(
        fetchEventListQuery: EventSelection,
        pollPeriod: Duration = defaultPollPeriod
    ): Flow<DataWithWebSocketStatus<List<EventPreview>>>

    fun fetchTrendingEvents(
        pollPeriod: Duration = defaultPollPeriod
    ): Flow<DataWithWebSocketStatus<List<EventPreview>>>
}
