/*
 * Closed set of chart row kinds, each wrapping one payload, so a `when` over ChartRow is
 * exhaustive. Adding a variant forces every such `when` to handle it.
 */
package app.stats

import velderio.codes.CompetitionType

sealed interface ChartRow {
  /**
   * Same cell list as UndecoratedRow; only the type tells them apart.
   */
  data class DecoratedRow(val cells: List<Cell>) : ChartRow

  data class UndecoratedRow(val cells: List<Cell>) : ChartRow

  data class HorizontalBarChartRow(
    val chart: HorizontalBarChart
  ) : ChartRow

  data class DivergingBarChartsRow(
    val divergingBarChartsGroup: DivergingBarChartsGroup,
  ) : ChartRow

  data class DonutChartsRow(
    val wrapper: DonutRowWrapper
  ) : ChartRow

  data class PlayerStatsRow(
    val playerStats: PlayerStats
  ) : ChartRow

  /**
   * Carries one CompetitionType and nothing else.
   */
  data class LegendRow(val value: CompetitionType) : ChartRow
}
