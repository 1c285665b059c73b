/*
 * EventState wrapping a single non-null zoned start date-time.
 */
package app.event.state

import java.time.ZonedDateTime

data class StartDateTime(
    val startDateTime: ZonedDateTime
) : EventState
