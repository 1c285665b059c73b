package app.event.state

import period.PeriodType

/**
 * Scores are kept as strings and are neither parsed nor validated here.
 */
data class PeriodScore(
    val periodType: PeriodType,
    val home: String,
    val away: String,
)
