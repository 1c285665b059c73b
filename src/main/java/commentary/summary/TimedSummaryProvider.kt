/*
 * Turns the commentary periods of a timed match into either a running match time or a bare period
 * label. Periods are ordered by their position in a fixed table of halves and overtimes, and the
 * last one is taken as the current period. Its offset within the period is added to the table's
 * start time for that period to give the total match time. With no periods, the result comes from
 * UnknownStateConverter.
 */
package commentary.summary

import app.event.state.EventState
import app.event.state.PeriodTypeWithOffset
import app.event.state.PeriodWithIndex
import app.event.state.PeriodWithTime
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.CommentaryResponse
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.TeamResponse
import cybelia.getParticipantId
import cybelia.toScoreState
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import app.betting3.PeriodType

class TimedSummaryProvider(
    private val commentary: CommentaryResponse,
    private val showOffset: Boolean = true,
) : EventStateConverter {

    private val halfDuration = 45.minutes
    private val overtimeDuration = 15.minutes

    // match time at which each period starts
    private val periodDefinitions = listOf(
        PeriodTypeWithOffset(PeriodType.FIRST_HALF, 0.minutes),
        PeriodTypeWithOffset(PeriodType.HALF_TIME, halfDuration),
        PeriodTypeWithOffset(PeriodType.SECOND_HALF, halfDuration),
        PeriodTypeWithOffset(PeriodType.FULL_TIME, halfDuration * 2),

        PeriodTypeWithOffset(PeriodType.FIRST_OVERTIME, halfDuration * 2),
        PeriodTypeWithOffset(PeriodType.HALF_TIME_OVERTIME, halfDuration * 2 + overtimeDuration),
        PeriodTypeWithOffset(PeriodType.SECOND_OVERTIME, halfDuration * 2 + overtimeDuration),
    )

    override fun convert(): EventState {
        val homeId = commentary.getParticipantId(TeamResponse.Side.HOME)
        val awayId = commentary.getParticipantId(TeamResponse.Side.AWAY)
        // Period types that are not in the table get index -1 from indexOfFirst, so they sort
        // before all listed types.
        val periods = (commentary.periods ?: emptyList())
            .sortedWith { top, bottom ->
                val topIndex = periodDefinitions.indexOfFirst { it.periodType == top.type }
                val bottomIndex = periodDefinitions.indexOfFirst { it.periodType == bottom.type }
                topIndex compareTo bottomIndex
            }

        // The score is built only when at least two periods exist. It uses the first period after
        // sorting. With a single period, no finished score is listed.
        val score = if (periods.size > 1) periods.first().toScoreState(homeId, awayId) else null
        val period = periods.lastOrNull()

        if (period != null) {
            // The live active offset is preferred over the clock offset. Both are read as seconds,
            // and a missing value counts as zero.
            val offset = (period.currentActiveOffset ?: period.clock?.offset)?.seconds ?: Duration.ZERO
            // A zero offset, or showOffset set to false, gives only the period type without a
            // time.
            if (offset > Duration.ZERO && showOffset) {
                // For example, a SECOND_HALF period with an offset of 600 seconds starts at 45
                // minutes, so the time is 55 minutes. The call to first throws if the period type
                // is not in the table.
                val totalOffset = periodDefinitions.first { it.periodType == period.type }.offset + offset
                return PeriodWithTime(
                    finishedPeriods = listOfNotNull(score),
                    currentPeriod = period.type,
                    time = totalOffset
                )
            } else {
                return PeriodWithIndex(period.type, null)
            }
        }
        return UnknownStateConverter().convert()
    }
}
