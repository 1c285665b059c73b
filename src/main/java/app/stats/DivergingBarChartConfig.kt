package app.stats

/**
 * A type used to get consolidated entries from [MatchStatisticsResponse]
 */
data class DivergingBarChartConfig<T : Number>(
    val groupType: StatisticType?,
    val entries: List<DivergingBarChartEntry<T>>,
    val max: Float? = null
)
