/*
 * Holds one outcome's bet share; percentage truncates, so 0.456 gives 45.
 */
package app.betting2

data class BettingRatio(
    val title: BettingTitle,
    val outcomeType: OutcomeType,
    val relativeRatio: Double,
    val isMostBetted: Boolean
) {
    val weight: Float = if (isMostBetted) 1.0f else 0.47f
    val percentage: Int = (relativeRatio * 100).toInt()
}
