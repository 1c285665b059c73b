package app.feed

import app.model.PeriodType

/**
 * Data-class equality makes this usable as a map key; null periodIndex never equals a numbered
 * one.
 */
data class ClockKey(
    val periodType: PeriodType,
    val periodIndex: Int?
)
