/*
 * EventState made of a period type and an optional period index.
 */
package app.event.state

import app.betting3.PeriodType

data class PeriodWithIndex(
    val periodType: PeriodType,
    val periodIndex: Int?,
) : EventState
