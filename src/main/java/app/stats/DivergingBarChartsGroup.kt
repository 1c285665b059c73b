/*
 * Bundles diverging bar charts under a statistic type that may be null.
 */
package app.stats

data class DivergingBarChartsGroup(
    val type: StatisticType?,
    val charts: List<DivergingBarChart>
)
