/*
 * Under/over goal thresholds; MatchStatisticsMapper builds one UnderOverSection for each value.
 */
package statisticsmap

val positions: List<Double> = listOf(0.5, 1.5, 2.5, 3.5, 4.5)
