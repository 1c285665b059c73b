/*
 * Builds a CounterStrikeEventState from MAP periods ordered by periodIndex, giving each map's
 * rounds-won score along with the map index from countMapsPlayed.
 */
package commentary.summary

import app.betting3.FactType
import app.betting3.PeriodType
import app.event.state.CounterStrikeEventState
import app.event.state.EventState
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.CommentaryResponse
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.PeriodResponse
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.TeamResponse
import cybelia.countMapsPlayed
import cybelia.getParticipantId
import cybelia.toScoreState

class RoundsStateConverter(
	private val commentary: CommentaryResponse
) : EventStateConverter {

	override fun convert(): EventState {
		val home = commentary.getParticipantId(TeamResponse.Side.HOME)
		val away = commentary.getParticipantId(TeamResponse.Side.AWAY)
		// Maps without a ROUNDS_WON fact are skipped, so the score list can be shorter than the
		// number of MAP periods. Unlike the sets converter, no last period is held back as
		// current.
		val scores = commentary.periods.orEmpty()
			.filter { it.type == PeriodType.MAP }
			.sortedWith(PeriodNumberComparator())
			.filter { period ->
				period.facts
					.any { it.type == FactType.ROUNDS_WON }
			}
			.mapNotNull { it.toScoreState(home, away, FactType.ROUNDS_WON) }
		return CounterStrikeEventState(
			mapIndex = commentary.countMapsPlayed(),
			finishedMapsScores = scores
		)
	}

	/**
	 * compareValues places a null period or null periodIndex before any number.
	 */
	private class PeriodNumberComparator : Comparator<PeriodResponse> {
		override fun compare(o1: PeriodResponse?, o2: PeriodResponse?): Int {
			return compareValues(o1?.periodIndex, o2?.periodIndex)
		}
	}
}
