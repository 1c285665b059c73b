/*
 * Assembles the sections of the match statistics screen and the head-to-head bar charts.
 * buildStatisticsTable returns a map from table name to converters: the mutual-matches section
 * first, then a past and a future section for each team, keyed by that team's names.
 * buildMutualRows turns the head-to-head counts into bar rows whose lengths are shares of every
 * recorded outcome.
 */
package statistics.sections

import app.stats.BaselineMode
import app.stats.Cell
import app.stats.ChartColor
import app.stats.ChartRow
import app.stats.HorizontalBarChart
import app.stats.Outcome
import app.stats.TableName
import app.stats.HorizontalAlignment as TextAlignment
import app.statistics.table2.TableConverter
import cz.garrimex.sazkabet.statistics.remote.response.MatchStatisticsResponse
import cz.garrimex.sazkabet.statistics.remote.response.MutualBalResponse
import java.time.LocalDate

/**
 * The pattern puts day and month on the first line and the year on the second, which is why
 * maxLines is 2.
 */
internal fun dateHeader(date: LocalDate): Cell.DateCell {
    return Cell.DateCell(
        value = date,
        format = "d. M.\nyyyy",
        textAlignment = TextAlignment.LEFT,
        spanCount = 2,
        maxLines = 2,
        paddingStart = BaselineMode.BASE,
    )
}

/**
 * Each team maps to its past-matches converter followed by its upcoming-matches converter;
 * FormTableBuilder(5, 7) gives the home column 5 spans and the away column 7.
 */
internal fun buildStatisticRows(response: MatchStatisticsResponse) = mapOf(
    TableName.TeamMatches(response.homeTeamNames) to listOf(
        PastMatchesSection(5, 4, 3) { it.pastHome },
        FormTableBuilder(5, 7) { it.futureHome }
    ),
    TableName.TeamMatches(response.awayTeamNames) to listOf(
        PastMatchesSection(5, 4, 3) { it.pastAway },
        FormTableBuilder(5, 7) { it.futureAway }
    ),
)

internal fun buildStatisticsTable(response: MatchStatisticsResponse): Map<TableName, List<TableConverter<MatchStatisticsResponse>>> {
    return buildMap {
        // buildMap keeps insertion order, so the mutual section is iterated before the team
        // sections.
        putAll(buildMutualTable())
        putAll(buildStatisticRows(response))
    }
}

internal fun buildMutualRows(
    mutual: MutualBalResponse,
    homeTeam: String,
    awayTeam: String,
    homeSelector: (MutualBalResponse) -> Int = { it.home },
    awaySelector: (MutualBalResponse) -> Int = { it.away }
): List<ChartRow> {
    // The total counts every outcome, including ties and overtime wins: home 3, away 2, tie 1,
    // homeOt 1, awayOt 0 gives 7.
    val total =
        mutual.home + mutual.away + (mutual.tie ?: 0) + (mutual.homeOt ?: 0) + (mutual.awayOt ?: 0)
    // A zero total would divide by zero below, so no rows are produced.
    if (total == 0) return emptyList()

    return buildList<HorizontalBarChart> {
        // With the default selectors, overtime wins count toward the total but not toward the
        // bars. In the example above the bars are 3/7, 1/7 and 2/7, which sum to 6/7.
        val homeValue = homeSelector.invoke(mutual)
        add(HorizontalBarChart(
            value = homeValue.toString(),
            progress = homeValue / total.toFloat(),
            caption = Outcome.TeamName(homeTeam),
            color = ChartColor.COLOR_1
        ))

        // A null tie leaves out the middle bar, while a tie of 0 still adds a bar with zero
        // progress.
        mutual.tie?.let {
            add(
                HorizontalBarChart(
                    value = it.toString(),
                    progress = it / total.toFloat(),
                    caption = Outcome.Tie,
                    color = ChartColor.COLOR_2
                )
            )
        }

        val awayValue = awaySelector.invoke(mutual)
        add(HorizontalBarChart(
            value = awayValue.toString(),
            progress = awayValue / total.toFloat(),
            caption = Outcome.TeamName(awayTeam),
            color = ChartColor.COLOR_3
        ))
    }.map {
        ChartRow.HorizontalBarChartRow(it)
    }
}

internal fun buildTableRows(
    rowConverter: MutualRowConverter2
): Map<TableName.MutualMatches, List<MutualMatchesSection>> {
    // These selectors count a team's wins including overtime wins, for example home 3 plus homeOt
    // 1 gives 4.
    return mapOf(
        TableName.MutualMatches to listOf(
            MutualMatchesSection(
                { mutual -> mutual.home + (mutual.homeOt ?: 0) },
                { mutual -> mutual.away + (mutual.awayOt ?: 0) },
                rowConverter
            )
        )
    )
}

internal fun buildMutualTable(
    rowConverter: MutualRowConverter2 = MutualRowConverter(6, 2, 3),
) = buildTableRows(rowConverter)
