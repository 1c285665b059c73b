/*
 * Score of one period of a given PeriodType, with the home and away values kept as strings.
 */
package app.event.state

import app.betting3.PeriodType

data class PeriodScore(
    val periodType: PeriodType,
    val home: String,
    val away: String,
)
