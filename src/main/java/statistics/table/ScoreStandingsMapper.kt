/*
 * Converts standings rows into a table that adds a goal score between losses and points, and takes
 * group legends from toRowItems. The team cell and its header shrink to a span of 3. convertRow
 * emits a single ScoreCell at the position where getHeader places a score header spanning 2.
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

object ScoreStandingsMapper : RowConverter {

    override fun convertGroup(group: GroupResponse): List<Row.LegendRow> =
        group.toRowItems()

    /**
     * Goals for and against each default to 0, so gFor = 5 with gAgainst = null gives ScoreCell(5,
     * 0); the other counts default to 0 in the same way.
     */
    override fun convertRow(rowResponse: RowResponse) = Row.DecoratedRow(
        listOf(
            Cell.RankCell(rowResponse.rank, rowResponse.xRank),
            Cell.TeamNameCell(rowResponse.team, 3),
            Cell.IntValueCell(rowResponse.matches ?: 0),
            Cell.IntValueCell(rowResponse.won ?: 0),
            Cell.IntValueCell(rowResponse.tie ?: 0),
            Cell.IntValueCell(rowResponse.lost ?: 0),
            Cell.ScoreCell(rowResponse.gFor ?: 0, rowResponse.gAgainst ?: 0),
            Cell.IntValueCell(rowResponse.points ?: 0),
        )
    )

    /**
     * The headers follow convertRow's cell order: rank, team, matches, wins, ties, losses, score
     * and points.
     */
    override fun getHeader(): Row.UndecoratedRow = Row.UndecoratedRow(
            listOf(
                Cell.HeaderCell(StatColumn.RANK, spanCount = 1),
                Cell.HeaderCell(StatColumn.TEAM, spanCount = 3, textAlignment = HorizontalAlignment.LEFT),
                Cell.HeaderCell(StatColumn.MATCHES),
                Cell.HeaderCell(StatColumn.WINS),
                Cell.HeaderCell(StatColumn.TIES),
                Cell.HeaderCell(StatColumn.LOSES),
                Cell.HeaderCell(StatColumn.SCORE, spanCount = 2),
                Cell.HeaderCell(StatColumn.POINTS, typography = FontVariant.MEDIUM_XS),
            )
        )

}
