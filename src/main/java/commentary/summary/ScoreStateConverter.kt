/*
 * Reports only how many maps have been played, as a CurrentGameState; no scores or periods are
 * read here.
 */
package commentary.summary

import app.event.state.CurrentGameState
import app.event.state.EventState
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.CommentaryResponse
import cybelia.countMapsPlayed

class ScoreStateConverter(
	private val commentary: CommentaryResponse
) : EventStateConverter {

	override fun convert(): EventState {
		return CurrentGameState(commentary.countMapsPlayed())
	}
}
