/*
 * Home and away donuts with captioned values; the disclaimer flag defaults to false.
 */
package app.stats

data class DonutRowWrapper(
  val home: DonutChart,
  val away: DonutChart,
  val values: List<DonutRowValues>,
  val showSeasonDisclaimer: Boolean = false,
)
