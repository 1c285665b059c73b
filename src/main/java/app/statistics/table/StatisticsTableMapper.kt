/*
 * Turns standings responses into table rows. getHeader builds the column header, convertRow builds
 * one decorated data row from a team's response, and convertGroup delegates to toRowItems. Header
 * and row cell lists follow the same column order, so adding, removing or moving a column in one
 * needs the same change in the other.
 */
package app.statistics.table

import app.stats.Cell
import app.stats.ChartRow
import app.stats.FontVariant
import app.stats.HorizontalAlignment
import app.stats.StatColumn
import app.statistics.table2.RowConverter
import app.statistics.table2.toRowItems
import cz.garrimex.sazkabet.statistics.remote.response.GroupResponse
import cz.garrimex.sazkabet.statistics.remote.response.RowResponse

object StatisticsTableMapper : RowConverter {
    /**
     * Each missing numeric field becomes 0, so a team with null statistics shows zeros. Rank,
     * xRank and team are passed through as given.
     */
    override fun convertRow(rowResponse: RowResponse) = ChartRow.DecoratedRow(
        listOf(
            Cell.RankCell(rowResponse.rank, rowResponse.xRank),
            Cell.TeamNameCell(rowResponse.team, spanCount = 3),
            Cell.IntValueCell(rowResponse.matches ?: 0),
            Cell.IntValueCell(rowResponse.won ?: 0),
            Cell.IntValueCell(rowResponse.wonOt ?: 0),
            Cell.IntValueCell(rowResponse.lostOt ?: 0),
            Cell.IntValueCell(rowResponse.lost ?: 0),
            Cell.ScoreCell(rowResponse.gFor ?: 0, rowResponse.gAgainst ?: 0),
            Cell.IntValueCell(rowResponse.points ?: 0),
        )
    )

    override fun convertGroup(group: GroupResponse) = group.toRowItems()

    /**
     * The header is an UndecoratedRow, unlike the decorated data rows. TEAM is left-aligned and
     * spans 3 to line up with the TeamNameCell, and SCORE spans 2.
     */
    override fun getHeader() = ChartRow.UndecoratedRow(
        listOf(
            Cell.HeaderCell(StatColumn.RANK, spanCount = 1),
            Cell.HeaderCell(StatColumn.TEAM, textAlignment = HorizontalAlignment.LEFT, spanCount = 3),
            Cell.HeaderCell(StatColumn.MATCHES),
            Cell.HeaderCell(StatColumn.WINS),
            Cell.HeaderCell(StatColumn.WINS_OT),
            Cell.HeaderCell(StatColumn.LOSES_OT),
            Cell.HeaderCell(StatColumn.LOSES),
            Cell.HeaderCell(StatColumn.SCORE, spanCount = 2),
            Cell.HeaderCell(StatColumn.POINTS, typography = FontVariant.MEDIUM_XS),
        )
    )
}
