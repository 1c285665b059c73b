/*
 * Lists the statistic types that chart groups can be filed under.
 */
package app.stats

enum class StatisticType{
    AVERAGE_PER_MATCH,
    SERVE_SUCCESS,
    AVERAGE_GOALS_PER_PERIOD,
    POINTS_SCORED,
    POINTS_RECEIVED,
}
