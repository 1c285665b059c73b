/*
 * One bar with a text value, Float progress, an Outcome caption and a color.
 */
package app.stats

data class HorizontalBarChart(
  val value: String,
  val progress: Float,
  val caption: Outcome,
  val color: ChartColor,
)
