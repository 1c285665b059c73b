/*
 * Builds a PeriodWithTime for matches split into halves, using only the commentary periods of the
 * four half types and keeping their input order.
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

class HalvesStateConverter(
	private val commentary: CommentaryResponse
) : EventStateConverter {

	override fun convert(): EventState {
		val home = commentary.getParticipantId(TeamResponse.Side.HOME)
		val away = commentary.getParticipantId(TeamResponse.Side.AWAY)
		val halves = commentary.periods.orEmpty()
			.filter { period -> halfTypes.any { it == period.type } }
		// With no half-type periods yet the result is LiveState.
		if (halves.isEmpty()) return UnknownStateConverter().convert()
		// At most one finished score is reported, taken from the first half-type period, and only
		// when two or more exist. For example, FIRST_HALF, HALF_TIME, SECOND_HALF gives
		// FIRST_HALF's score and current SECOND_HALF. The clock offset is read as seconds and
		// defaults to zero.
		return PeriodWithTime(
			finishedPeriods = listOfNotNull(
				if (halves.size > 1) halves.first().toScoreState(home, away) else null
			),
			currentPeriod = halves.last().type,
			time = halves.last().clock?.offset?.toDuration(DurationUnit.SECONDS)
				?: Duration.ZERO
		)
	}

	/**
	 * Though declared after convert, this set is initialised during construction, so it is ready
	 * when convert runs.
	 */
	private val halfTypes = setOf(
		PeriodType.FIRST_HALF,
		PeriodType.HALF_TIME,
		PeriodType.SECOND_HALF,
		PeriodType.FULL_TIME
	)
}
