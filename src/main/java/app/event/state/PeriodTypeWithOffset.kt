/*
 * Pairs a PeriodType with a Duration offset; unlike its neighbours, it does not implement
 * EventState.
 */
package app.event.state

import app.betting3.PeriodType
import kotlin.time.Duration

data class PeriodTypeWithOffset(
    val periodType: PeriodType,
    val offset: Duration,
)
