/*
 * Home and away players, recent results and surface stats, wrapped by ChartRow.PlayerStatsRow.
 */
package app.stats

import velderio.codes.OutcomeResult

data class PlayerStats(
  val home: List<PlayerWithRanking>,
  val away: List<PlayerWithRanking>,
  val rankingCategory: String,
  val homeLastResults: List<OutcomeResult>,
  val awayLastResults: List<OutcomeResult>,
  val surfaceStats: List<SurfaceStat>,
)
