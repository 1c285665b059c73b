/*
 * Names what a statistic shows: Part wraps a MatchPeriod, while the data objects cover per-match
 * and per-set averages, serve success and points.
 */
package app.stats

import velderio.codes.MatchPeriod

sealed interface StatisticCaption {
    /**
     * The only caption that carries data, so two Parts are equal only when their periods are
     * equal.
     */
    data class Part(val gamePart: MatchPeriod) : StatisticCaption

    data object AverageAcesMatch : StatisticCaption
    data object AverageDoubleFaultsMatch : StatisticCaption

    data object AverageAcesSet : StatisticCaption
    data object AverageDoubleFaultsSet : StatisticCaption

    data object FirstServeSuccess : StatisticCaption
    data object WinningPointsAfterFirstServe : StatisticCaption
    data object WinningPointsAfterSecondServe : StatisticCaption

    data object AveragePointsScored : StatisticCaption
    data object AveragePointsReceived : StatisticCaption
    data object AveragePointsTotal : StatisticCaption
}
