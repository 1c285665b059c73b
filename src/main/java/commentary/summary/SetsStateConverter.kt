/*
 * Builds SetsWithPeriodIndex from SET periods ordered by periodIndex. The last set is the current
 * one, earlier sets become finished scores, and the serving side comes from findServeTeam. With no
 * SET periods it returns LiveState.
 */
package commentary.summary

import app.betting3.PeriodType
import app.event.state.EventState
import app.event.state.SetsWithPeriodIndex
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.CommentaryResponse
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.PeriodResponse
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.TeamResponse
import cybelia.findServeTeam
import cybelia.getParticipantId
import cybelia.toScoreState

class SetsStateConverter(
	private val commentary: CommentaryResponse
) : EventStateConverter {

	override fun convert(): EventState {
		val home = commentary.getParticipantId(TeamResponse.Side.HOME)
		val away = commentary.getParticipantId(TeamResponse.Side.AWAY)
		// A current set without periodIndex reports index 1. Its score is passed on as returned,
		// even if null, while null finished scores are dropped.
		return commentary.periods.orEmpty()
			.filter { it.type == PeriodType.SET }
			.sortedWith(SetNumberComparator())
			.takeIf { it.isNotEmpty() }
			?.let { orderedSets ->
				SetsWithPeriodIndex(
					periodIndex = orderedSets.last().periodIndex ?: 1,
					finishedSetScores = orderedSets.dropLast(1).mapNotNull { it.toScoreState(home, away) },
					currentSet = orderedSets.last().toScoreState(home, away),
					onServe = commentary.findServeTeam()
				)
			}
			?: UnknownStateConverter().convert()
	}

	/**
	 * Null indexes sort first, so an unnumbered set becomes current only when every set is
	 * unnumbered.
	 */
	private class SetNumberComparator : Comparator<PeriodResponse> {
		override fun compare(o1: PeriodResponse?, o2: PeriodResponse?): Int {
			return compareValues(o1?.periodIndex, o2?.periodIndex)
		}
	}
}
