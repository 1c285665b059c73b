package app.stats

import cz.garrimex.sazkabet.statistics.remote.response.MatchStatisticsResponse

/**
 * A type used to get a single chart value from [MatchStatisticsResponse]
 */
data class DivergingBarChartEntry<T : Number>(
    val caption: StatisticCaption,
    val homeSelector: (MatchStatisticsResponse) -> T?,
    val awaySelector: (MatchStatisticsResponse) -> T?
)
