/*
 * One market's outcomes, optional betting ratios and favourite or expanded flags for display.
 */
package event2

import app.betting.outcome2.Outcomes
import app.betting2.BettingRatio

data class Market(
    val marketId: String,
    val marketName: String,
    val isFavourite: Boolean,
    val isExpanded: Boolean,
    val bettingRatios: List<BettingRatio>?,
    val outcomes: Outcomes,
    val expandedOutcomeGrids: Set<String>
)
