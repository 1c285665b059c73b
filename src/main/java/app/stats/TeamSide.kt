/*
 * HOME or AWAY, the two sides held in pairs across the chart data.
 */
package app.stats

enum class TeamSide {
  HOME,
  AWAY;
}
