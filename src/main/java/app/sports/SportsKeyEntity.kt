/*
 * Builds a key with no nulls from an event query's scope and start time range.
 */
package app.sports

import app.sport.EventQuery
import app.galnetix.EventScope
import app.galnetix.StartTimeRange

data class SportsKeyEntity(
    val eventState: EventScope,
    val startTimeRange: StartTimeRange,
) {
    companion object {
        /**
         * A missing scope or range in the query falls back to ALL.
         */
        fun create(key: EventQuery) = SportsKeyEntity(
            eventState = key.eventState ?: EventScope.ALL,
            startTimeRange = key.startTimeRange ?: StartTimeRange.ALL,
        )
    }
}
