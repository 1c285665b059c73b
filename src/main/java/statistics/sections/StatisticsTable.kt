/*
 * Builds a table of diverging bar charts that compare home and away values of match statistics.
 * Each config yields one group of bars, and all bars in a group share one scale: the config's
 * fixed max if set, otherwise the largest home or away value among that config's entries. A group
 * with no max, meaning no fixed max and every value null, is dropped. A header row with both
 * teams' names always comes first. The table is returned only when at least one group follows the
 * header.
 */
package statistics.sections

import app.stats.BaselineMode
import app.stats.Cell
import app.stats.ChartRow
import app.stats.DivergingBarChart
import app.stats.DivergingBarChartConfig
import app.stats.DivergingBarChartsGroup
import app.stats.FontVariant
import app.stats.StatisticCaption
import app.stats.StatsFilter
import app.stats.Table
import app.stats.HorizontalAlignment as TextAlignment
import app.statistics.table2.TableConverter
import cz.garrimex.sazkabet.statistics.remote.response.MatchStatisticsResponse

internal class StatisticsTable(
    val tableType: StatsFilter,
    private vararg val configs: DivergingBarChartConfig<*>
) : TableConverter<MatchStatisticsResponse> {

    /**
     * Each side's progress is its value divided by max. A null value shows empty text and zero
     * progress, and a scale of zero or below gives zero progress on both sides. For example, home
     * 12, away 8 and max 12 give 1.0 and about 0.667.
     */
    private fun createBarEntry(
        caption: StatisticCaption,
        max: Number,
        stats: MatchStatisticsResponse,
        homeSelector: (MatchStatisticsResponse) -> Number?,
        awaySelector: (MatchStatisticsResponse) -> Number?,
    ): DivergingBarChart {
        val home = homeSelector.invoke(stats)
        val away = awaySelector.invoke(stats)
        val scale = max.toFloat()
        return DivergingBarChart(
            caption = caption,
            leftValue = home?.toString().orEmpty(),
            leftProgress = if (scale > 0f) (home?.toFloat() ?: 0f) / scale else 0f,
            rightValue = away?.toString().orEmpty(),
            rightProgress = if (scale > 0f) (away?.toFloat() ?: 0f) / scale else 0f,
        )
    }

    private fun buildSection(
        statistics: MatchStatisticsResponse,
        config: DivergingBarChartConfig<*>,
    ): DivergingBarChartsGroup? {
        // The values are compared as floats over both sides of every entry: entries (3, 5) and (7,
        // null) give a max of 7.
        val max = config.max
            ?: config.entries.flatMap { entry ->
                listOf(entry.homeSelector(statistics), entry.awaySelector(statistics))
            }
                .filterNotNull()
                .maxByOrNull { it.toFloat() }

        return max?.let {
            val entries = config.entries.map { entryConfig ->
                createBarEntry(
                    caption = entryConfig.caption,
                    stats = statistics,
                    max = it,
                    homeSelector = entryConfig.homeSelector,
                    awaySelector = entryConfig.awaySelector
                )
            }
            DivergingBarChartsGroup(config.groupType, entries)
        }
    }

    override fun convert(statisticsResponse: MatchStatisticsResponse): Table? {
        // The groups keep the order in which the configs were passed.
        val barCharts = configs.mapNotNull { buildSection(statisticsResponse, it) }.map { group -> ChartRow.DivergingBarChartsRow(group)}
        val rows = buildList<ChartRow> {
            add(
                ChartRow.DecoratedRow(
                    listOf(
                        Cell.StringValueCell(
                            statisticsResponse.homeTeamNames,
                            TextAlignment.LEFT,
                            typography = FontVariant.MEDIUM_M,
                            spanCount = 5,
                            paddingStart = BaselineMode.BASE,
                        ),
                        Cell.StringValueCell(
                            statisticsResponse.awayTeamNames,
                            TextAlignment.RIGHT,
                            typography = FontVariant.MEDIUM_M,
                            spanCount = 5,
                            paddingEnd = BaselineMode.BASE,
                        ),
                    )
                )
            )
            addAll(barCharts)
        }
        return Table(
            type = tableType,
            rows = rows,
        ).takeIf { it.rows.orEmpty().size > 1 }
    }
}
