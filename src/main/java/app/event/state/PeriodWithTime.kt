/*
 * EventState made of the finished period scores, the current period type and a Duration.
 */
package app.event.state

import app.betting3.PeriodType
import kotlin.time.Duration

data class PeriodWithTime(
    val finishedPeriods: List<PeriodScore>,
    val currentPeriod: PeriodType,
    val time: Duration,
) : EventState
