/*
 * Builds the last-N-matches table from the LAST_GAMES group that has the given name and whose
 * match count equals numberOfMatches. Unlike the other BaseTable subclasses, it carries its own
 * row converter. That converter makes a header of rank, team, wins, ties, losses and recent
 * results, then one decorated row per team. No legend rows are added, since convertGroup keeps its
 * empty default.
 */
package app.statistics.table2

import app.stats.Cell.HeaderCell
import app.stats.Cell.IntValueCell
import app.stats.Cell.LastGamesCell
import app.stats.Cell.RankCell
import app.stats.Cell.TeamNameCell
import app.stats.ChartRow.DecoratedRow
import app.stats.ChartRow.UndecoratedRow
import app.stats.HorizontalAlignment
import app.stats.StatColumn
import app.stats.StatsFilter
import cz.garrimex.sazkabet.statistics.remote.response.GroupResponse
import cz.garrimex.sazkabet.statistics.remote.response.RowResponse
import velderio.codes.MarketType
import velderio.codes.OutcomeResult

class LastGamesTable(numberOfMatches: Int, groupName: String?) : BaseTable(
        tableType = StatsFilter.LastMatches(numberOfMatches),
        groupSelector = { group -> isLastGamesMatch(groupName, numberOfMatches, group) },
        rowConverter = object : RowConverter {
            // Rank spans 1 column, while team and last matches span 3 each. The three result
            // columns keep HeaderCell's default span. The column order must stay aligned with
            // convertRow.
            override fun getHeader(): UndecoratedRow {

                return UndecoratedRow(
                        cells = listOf(
                                HeaderCell(StatColumn.RANK, spanCount = 1),
                                HeaderCell(StatColumn.TEAM, HorizontalAlignment.LEFT, spanCount = 3),
                                HeaderCell(StatColumn.WINS),
                                HeaderCell(StatColumn.TIES),
                                HeaderCell(StatColumn.LOSES),
                                HeaderCell(StatColumn.LAST_MATCHES, spanCount = 3)
                        )
                )
            }

            // Missing win, tie and loss counts show as 0. The series drops null and UNKNOWN
            // outcomes, so a series of three entries with one null and one UNKNOWN shows a single
            // result. The team cell spans 3 to line up with its header.
            override fun convertRow(rowResponse: RowResponse): DecoratedRow = DecoratedRow(
                    cells = listOf(
                            RankCell(value = rowResponse.rank),
                            TeamNameCell(rowResponse.team, 3),
                            IntValueCell(rowResponse.won ?: 0),
                            IntValueCell(rowResponse.tie ?: 0),
                            IntValueCell(rowResponse.lost ?: 0),
                            LastGamesCell((rowResponse.gSerie ?: emptyList()).filterNotNull().filter { it != OutcomeResult.UNKNOWN }.toList())
                    )
            )
        }) {

    companion object {
        /**
         * A null matches value gives null == true, which is false, so the group must report
         * exactly numberOfMatches.
         */
        private fun isLastGamesMatch(groupName: String?, numberOfMatches: Int, it: GroupResponse) = it.group == groupName
                && it.groupType == MarketType.LAST_GAMES
                && it.matches?.let { matches -> matches == numberOfMatches } == true
    }
}
