/*
 * Converts a league statistics response into an average-score table. It takes the first group
 * whose type is MarketType.GROUP and puts one header row first. It then adds one row per team with
 * rank, team name, and average points for and against. It returns null when there are no groups or
 * none match, so callers get no table rather than an empty one.
 */
package app.statistics.league2

import app.stats.Cell
import app.stats.ChartRow
import app.stats.HorizontalAlignment
import app.stats.StatColumn
import app.stats.StatsFilter
import app.stats.Table
import app.statistics.table2.TableConverter
import cz.garrimex.sazkabet.statistics.remote.response.LeagueStatisticsResponse
import cz.garrimex.sazkabet.statistics.remote.response.RowResponse
import velderio.codes.MarketType

object LeagueStatisticsMapper : TableConverter<LeagueStatisticsResponse> {
    /**
     * This is the table type tag, and the getter returns the AverageScore object each time.
     */
    val header: StatsFilter.AverageScore
        get() = StatsFilter.AverageScore

    /**
     * A null average becomes 0.0. Both average columns span 3, matching buildHeaderRow, and the
     * rank cell carries no metadata here.
     */
    private fun buildDataRow(rowResponse: RowResponse): ChartRow {
        return ChartRow.DecoratedRow(
            listOf(
                Cell.RankCell(value = rowResponse.rank),
                Cell.TeamNameCell(value = rowResponse.team,
                    spanCount = 3,
                ),
                Cell.DecimalValueCell(
                    value = rowResponse.avgFor ?: 0.0,
                    spanCount = 3,
                ),
                Cell.DecimalValueCell(
                    value = rowResponse.avgAgainst ?: 0.0,
                    spanCount = 3,
                ),
            ),
        )
    }

    private fun buildHeaderRow(): ChartRow {
        return ChartRow.UndecoratedRow(
            listOf(
                Cell.HeaderCell(StatColumn.RANK, spanCount = 1), // Rank
                Cell.HeaderCell(StatColumn.TEAM, textAlignment = HorizontalAlignment.LEFT, spanCount = 3), // Team
                Cell.HeaderCell(StatColumn.AVERAGE_POINTS_FOR, spanCount = 3), // Average points for
                Cell.HeaderCell(StatColumn.AVERAGE_POINTS_AGAINST, spanCount = 3), // Average points against
            ),
        )
    }

    /**
     * Example: with groups null, or with only other group types, the result is null. A matching
     * group with two rows gives a table of three rows, with the header first.
     */
    override fun convert(statisticsResponse: LeagueStatisticsResponse): Table? {
        val groupResponse =
            statisticsResponse.groups?.firstOrNull { group -> group.groupType == MarketType.GROUP }
                ?: return null

        val rows =
            listOf(buildHeaderRow()) + groupResponse.rows.map { rowResponse ->
                buildDataRow(rowResponse)
            }

        return Table(type = header, rows = rows)
    }
}
