/*
 * Maps league standings responses into chart rows: a header row, one decorated row per team, and
 * legend rows for groups. The header and data rows must stay aligned column by column. The columns
 * are rank, team across three spans, five integer counts and a percentage.
 */
package app.statistics.league2

import app.stats.Cell
import app.stats.ChartRow
import app.stats.HorizontalAlignment
import app.stats.StatColumn
import app.statistics.table2.RowConverter
import app.statistics.table2.toRowItems
import cz.garrimex.sazkabet.statistics.remote.response.GroupResponse
import cz.garrimex.sazkabet.statistics.remote.response.RowResponse

object LeagueRowMapper : RowConverter {
    /**
     * Group legends are delegated to the shared toRowItems conversion.
     */
    override fun convertGroup(group: GroupResponse): List<ChartRow.LegendRow> {
        return group.toRowItems()
    }

    /**
     * A missing count shows as 0 and a missing percentage as 0.0, so every column is filled even
     * when the response lacks data. The rank cell also carries xRank as metadata.
     */
    override fun convertRow(rowResponse: RowResponse): ChartRow.DecoratedRow {
        return ChartRow.DecoratedRow(
            listOf(
                Cell.RankCell(value = rowResponse.rank,
                    rankMetadata = rowResponse.xRank,
                ),
                Cell.TeamNameCell(value = rowResponse.team,
                    spanCount = 3,
                ),
                Cell.IntValueCell(
                    value = rowResponse.matches ?: 0,
                ),
                Cell.IntValueCell(
                    value = rowResponse.won ?: 0,
                ),
                Cell.IntValueCell(
                    value = rowResponse.wonOt ?: 0,
                ),
                Cell.IntValueCell(
                    value = rowResponse.lostOt ?: 0,
                ),
                Cell.IntValueCell(
                    value = rowResponse.lost ?: 0,
                ),
                Cell.DecimalValueCell(
                    value = rowResponse.perc ?: 0.0,
                ),
            ),
        )
    }

    /**
     * The order and spans here must match convertRow. Only the team column is left-aligned and
     * three spans wide, and the rank column spans one.
     */
    override fun getHeader(): ChartRow.UndecoratedRow {
        return ChartRow.UndecoratedRow(
            listOf(
                Cell.HeaderCell(StatColumn.RANK, spanCount = 1), // Rank
                Cell.HeaderCell(StatColumn.TEAM, textAlignment = HorizontalAlignment.LEFT, spanCount = 3), // Team
                Cell.HeaderCell(StatColumn.MATCHES), // Matches
                Cell.HeaderCell(StatColumn.WINS), // Wins
                Cell.HeaderCell(StatColumn.WINS_OT), // Wins OT
                Cell.HeaderCell(StatColumn.LOSES_OT), // Lost OT
                Cell.HeaderCell(StatColumn.LOSES), // Lost
                Cell.HeaderCell(StatColumn.PERCENTS), // Percentage
            ),
        )
    }
}
