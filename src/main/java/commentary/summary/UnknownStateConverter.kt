/*
 * Fallback converter that returns the bare LiveState object.
 */
package commentary.summary

import app.event.state.LiveState

class UnknownStateConverter : EventStateConverter {

	override fun convert(): LiveState {
		return LiveState
	}
}
