/*
 * Reports the highest-indexed INNING period as a PeriodWithIndex, or LiveState when there is none.
 */
package commentary.summary

import app.betting3.PeriodType
import app.event.state.EventState
import app.event.state.PeriodWithIndex
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.CommentaryResponse

class InningStateConverter(
	private val commentary: CommentaryResponse
) : EventStateConverter {

	override fun convert(): EventState {
		// A null periodIndex ranks as 0, so any positively indexed inning beats it.
		val inning = commentary.periods
			?.filter { it.type == PeriodType.INNING }
			?.maxByOrNull { it.periodIndex ?: 0 }
		return if (inning != null) {
			PeriodWithIndex(
				periodType = inning.type,
				periodIndex = inning.periodIndex
			)
		} else {
			UnknownStateConverter().convert()
		}
	}
}
