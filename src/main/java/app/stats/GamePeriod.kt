/*
 * Five game periods: two halves, then three periods, in declared order.
 */
package app.stats

enum class GamePeriod {
  FIRST_HALF,
  SECOND_HALF,
  FIRST_PERIOD,
  SECOND_PERIOD,
  THIRD_PERIOD;
}
