/*
 * Six caption labels; DonutMiddleValue and DonutRowValues each carry one.
 */
package app.stats

enum class StatCaption {
  AVERAGE,
  OVER,
  UNDER,
  HOME,
  AWAY,
  TOTAL;
}
