/*
 * Twenty-eight column keys. Renaming a constant changes its name(), and reordering changes its
 * ordinal().
 */
package app.stats

enum class StatColumn {
  RANK,
  TEAM,
  PLAYER,
  MATCHES,
  WINS,
  WINS_OT,
  TIES,
  LOSES,
  LOSES_OT,
  SCORE,
  POINTS,
  POINTS_LONG,
  LAST_MATCHES,
  UNDER,
  OVER,
  AVERAGE,
  GOALS,
  ASISTS,
  PERCENTS,
  TOURNAMENT_RANK,
  AVERAGE_POINTS_FOR,
  AVERAGE_POINTS_AGAINST,
  SEASON,
  SURFACE_HARD,
  SURFACE_GRASS,
  SURFACE_CLAY,
  YEAR,
  RANKING;
}
