package app.event.state

import period.PeriodType

/**
 * Period type is always present; the index may be null.
 */
data class PeriodWithIndex(
    val periodType: PeriodType,
    val periodIndex: Int?,
) : EventState
