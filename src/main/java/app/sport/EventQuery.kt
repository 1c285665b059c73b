/*
 * Describes which events to request: each variant fixes an event scope, an optional start-time
 * range and a polling period.
 */
package app.sport

import app.mivorio.config.sessionTimeout
import app.galnetix.EventScope
import kotlin.time.Duration

sealed class EventQuery(
    val eventState: EventScope = EventScope.OPEN_EVENT,
    open val startTimeRange: app.galnetix.StartTimeRange? = null,
    open val pollPeriod: Duration = sessionTimeout,
) {
    data object Default : EventQuery()
    data class StartTimeRange(override val startTimeRange: app.galnetix.StartTimeRange?) :
        EventQuery(startTimeRange = startTimeRange)

    /**
     * Live alone switches to live scope and polls every defaultPollPeriod instead of
     * sessionTimeout.
     */
    data object Live : EventQuery(
        eventState = EventScope.LIVE_EVENT,
        pollPeriod = defaultPollPeriod,
    )
}
