/*
 * Turns commentary periods into a PeriodWithTime. The supplied periodTypes list serves as both
 * filter and sort order, so the latest matching type is the current period and every earlier one
 * counts as finished.
 */
package commentary.summary

import app.betting3.PeriodType
import app.event.state.EventState
import app.event.state.PeriodWithTime
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.CommentaryResponse
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.TeamResponse
import cybelia.getParticipantId
import cybelia.toScoreState
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class PeriodTypesStateConverter(
	private val commentary: CommentaryResponse,
	private val periodTypes: List<PeriodType>
) : EventStateConverter {

	override fun convert(): EventState {
		val home = commentary.getParticipantId(TeamResponse.Side.HOME)
		val away: String? = commentary.getParticipantId(TeamResponse.Side.AWAY)
		// Sorting is by position in periodTypes and is stable, so periods sharing a type keep
		// their input order. For example, QUARTER_3, QUARTER_1 becomes QUARTER_1, QUARTER_3.
		return commentary.periods.orEmpty()
			.filter { period -> periodTypes.any { period.type == it } }
			.sortedWith(Comparator { o1, o2 ->
				compareValues(
					periodTypes.indexOfFirst { it == o1.type },
					periodTypes.indexOfFirst { it == o2.type }
				)
			})
			.let { orderedPeriods ->
				val finishedPeriods = if (orderedPeriods.isNotEmpty()) {
					// Finished periods whose score cannot be built are dropped by mapNotNull.
					orderedPeriods
						.dropLast(1)
						.mapNotNull { it.toScoreState(home, away) }
				} else {
					emptyList()
				}
				// An empty list yields LiveState; otherwise the clock offset is read as seconds
				// and defaults to zero.
				val currentPeriod = orderedPeriods.lastOrNull()
				if (currentPeriod != null) {
					PeriodWithTime(
						finishedPeriods,
						currentPeriod.type,
						currentPeriod.clock?.offset?.toDuration(DurationUnit.SECONDS)
							?: Duration.ZERO
					)
				} else {
					UnknownStateConverter().convert()
				}
			}
	}
}
