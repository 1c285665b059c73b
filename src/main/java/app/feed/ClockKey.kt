/*
 * Pairs a period type with an optional index; data-class equality allows keyed lookups.
 */
package app.feed

import app.betting3.PeriodType

data class ClockKey(
    val periodType: PeriodType,
    val periodIndex: Int?
)
