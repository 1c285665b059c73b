/*
 * Wraps the event's start time as a StartDateTime state, used when commentary cannot be used.
 */
package commentary.summary

import app.event.state.StartDateTime
import java.time.ZonedDateTime

class ScheduledStateConverter(
	private val startDateTime: ZonedDateTime
) : EventStateConverter {

	override fun convert(): StartDateTime {
		return StartDateTime(startDateTime)
	}
}
