/*
 * Goal thresholds, half a goal apart, each turned into one under/over section by
 * AverageGoalsPerPeriodProvider.
 */
package statistics6

val goalLines = listOf(
  3.5,
  4.5,
  5.5,
  6.5
)
