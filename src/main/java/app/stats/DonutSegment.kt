/*
 * One donut slice with an integer value and a color; DonutChart.getTotalValue sums these.
 */
package app.stats

data class DonutSegment(val value: Int, val color: ChartColor)
