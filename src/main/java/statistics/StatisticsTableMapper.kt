/*
 * Implements RowConverter for a statistics table: groups become legend rows, each row response
 * becomes a decorated row of seven cells, and getHeader supplies the header for them. Cells and
 * headers line up by position, so rank, team, matches, wins, ties, losses and percentage must keep
 * the same order in both lists.
 */
package statistics

import app.stats.Cell
import app.stats.HorizontalAlignment
import app.stats.ChartRow as Row
import app.stats.StatColumn
import app.statistics.table2.RowConverter
import app.statistics.table2.toRowItems
import cz.garrimex.sazkabet.statistics.remote.response.GroupResponse
import cz.garrimex.sazkabet.statistics.remote.response.RowResponse

object StatisticsTableMapper : RowConverter {
    override fun convertGroup(group: GroupResponse): List<Row.LegendRow> {
        return group.toRowItems()
    }

    /**
     * Missing counts show as 0 and a missing percentage shows as 0.0; the team cell spans 4
     * columns, the same as the team header.
     */
    override fun convertRow(rowResponse: RowResponse): Row.DecoratedRow {
        return Row.DecoratedRow(
            cells =
                listOf(
                    Cell.RankCell(value = rowResponse.rank,
                        rankMetadata = rowResponse.xRank,
                    ),
                    Cell.TeamNameCell(value = rowResponse.team,
                        spanCount = 4,
                    ),
                    Cell.IntValueCell(rowResponse.matches ?: 0),
                    Cell.IntValueCell(rowResponse.won ?: 0),
                    Cell.IntValueCell(rowResponse.tie ?: 0),
                    Cell.IntValueCell(rowResponse.lost ?: 0),
                    Cell.DecimalValueCell(rowResponse.perc ?: 0.0),
                ),
        )
    }

    /**
     * Only the team header is set to left alignment, and the others use HeaderCell's default
     * alignment.
     */
    override fun getHeader(): Row.UndecoratedRow {
        return Row.UndecoratedRow(
            cells =
                listOf(
                    Cell.HeaderCell(StatColumn.RANK, spanCount = 1),
                    Cell.HeaderCell(StatColumn.TEAM, HorizontalAlignment.LEFT, spanCount = 4),
                    Cell.HeaderCell(StatColumn.MATCHES),
                    Cell.HeaderCell(StatColumn.WINS),
                    Cell.HeaderCell(StatColumn.TIES),
                    Cell.HeaderCell(StatColumn.LOSES),
                    Cell.HeaderCell(StatColumn.PERCENTS),
                ),
        )
    }
}
