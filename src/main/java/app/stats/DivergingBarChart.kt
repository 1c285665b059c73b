/*
 * Holds one caption with a display string and a progress value for each side.
 */
package app.stats

data class DivergingBarChart(
    val caption: StatisticCaption,
    val leftValue: String,
    val leftProgress: Float,
    val rightValue: String,
    val rightProgress: Float
)
