/*
 * Contract for turning event data into an EventState.
 */
package commentary.summary

import app.event.state.EventState

interface EventStateConverter {

	fun convert(): EventState
}
