/*
 * Builds eight-column standings rows that split results into regular and overtime counts, and
 * takes legend rows for a group from toRowItems. convertRow and getHeader list the columns in the
 * same order: rank, team, matches, wins, overtime wins, overtime losses, losses and points. Both
 * give the team column a span of 4.
 */
package statistics.table

import app.statistics.table2.RowConverter
import app.statistics.table2.toRowItems
import app.stats.Cell
import app.stats.FontVariant
import app.stats.HorizontalAlignment
import app.stats.ChartRow as Row
import app.stats.StatColumn
import cz.garrimex.sazkabet.statistics.remote.response.GroupResponse
import cz.garrimex.sazkabet.statistics.remote.response.RowResponse

object OvertimeStandingsMapper : RowConverter {
    override fun convertGroup(group: GroupResponse): List<Row.LegendRow> =
        group.toRowItems()

    /**
     * Each null count becomes 0, so wonOt = null with lostOt = 2 yields cells 0 and 2, and the row
     * always has eight cells.
     */
    override fun convertRow(rowResponse: RowResponse): Row.DecoratedRow =
        Row.DecoratedRow(
            listOf(
                Cell.RankCell(rowResponse.rank, rowResponse.xRank),
                Cell.TeamNameCell(rowResponse.team, 4),
                Cell.IntValueCell(rowResponse.matches ?: 0),
                Cell.IntValueCell(rowResponse.won ?: 0),
                Cell.IntValueCell(rowResponse.wonOt ?: 0),
                Cell.IntValueCell(rowResponse.lostOt ?: 0),
                Cell.IntValueCell(rowResponse.lost ?: 0),
                Cell.IntValueCell(rowResponse.points ?: 0),
            )
        )

    /**
     * Only the team header is left-aligned, and only the points header uses MEDIUM_XS typography.
     */
    override fun getHeader(): Row.UndecoratedRow = Row.UndecoratedRow(
            listOf(
                Cell.HeaderCell(StatColumn.RANK, spanCount = 1),
                Cell.HeaderCell(StatColumn.TEAM, spanCount = 4, textAlignment = HorizontalAlignment.LEFT),
                Cell.HeaderCell(StatColumn.MATCHES),
                Cell.HeaderCell(StatColumn.WINS),
                Cell.HeaderCell(StatColumn.WINS_OT),
                Cell.HeaderCell(StatColumn.LOSES_OT),
                Cell.HeaderCell(StatColumn.LOSES),
                Cell.HeaderCell(StatColumn.POINTS, typography = FontVariant.MEDIUM_XS),
            )
        )
}
