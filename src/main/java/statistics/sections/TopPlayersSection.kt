/*
 * Builds a side-by-side top-players table with a header row and then one decorated row per rank.
 * The header row pairs each team's name with a column header for headerType. Each rank row pairs
 * the home and away player at that index. The selectors choose which players block and which
 * number per player is shown, so the same layout can show other stats than goals. Null is returned
 * only when topPlayersSelector gives null.
 */
package statistics.sections

import app.stats.BaselineMode
import app.stats.Cell
import app.stats.FontVariant
import app.stats.HorizontalAlignment
import app.stats.ChartRow as Row
import app.stats.StatColumn
import app.stats.StatsFilter
import app.stats.Table
import app.statistics.table2.TableConverter
import cz.garrimex.sazkabet.statistics.remote.response.MatchStatisticsResponse
import cz.garrimex.sazkabet.statistics.remote.response.TopGoalscorersSideResponse
import cz.garrimex.sazkabet.statistics.remote.response.TopPlayersResponse
import kotlin.math.max

class TopPlayersSection(
    private val headerType: StatColumn = StatColumn.GOALS,
    private val topPlayersSelector: (MatchStatisticsResponse) -> TopPlayersResponse? = { it.topGoalscorers },
    private val valueSelector: (TopGoalscorersSideResponse?) -> Number? = { it?.goals }
) : TableConverter<MatchStatisticsResponse> {

    val header: StatsFilter.Shooters = StatsFilter.Shooters

    // Yields four cells: home name, home value, away name, away value. A null side still yields
    // two cells, an empty name from orEmpty and the value of valueSelector(null), which with the
    // default selector is also empty.
    private fun buildPlayerRows(
        home: TopGoalscorersSideResponse?,
        away: TopGoalscorersSideResponse?
    ): List<Cell> =
        listOf(
            home,
            away
        ).flatMap {
            listOf(
                Cell.StringValueCell(
                    value = it?.player.orEmpty(),
                    textAlignment = HorizontalAlignment.LEFT,
                    spanCount = 4,
                    paddingStart = BaselineMode.BASE
                ),
                Cell.StringValueCell(
                    value = valueSelector(it)?.toString().orEmpty()
                )
            )
        }

    // Uses the same four-column layout as the player rows, a name cell spanning 4 then a header
    // cell, so the headers line up above each team's names and values.
    private fun buildHeaderRows(mutual: MatchStatisticsResponse): List<Cell> =
        listOf(
            mutual.homeTeamNames,
            mutual.awayTeamNames
        ).flatMap {
            listOf(
                Cell.StringValueCell(
                    value = it,
                    textAlignment = HorizontalAlignment.LEFT,
                    spanCount = 4,
                    typography = FontVariant.REGULAR_XS,
                    paddingStart = BaselineMode.BASE
                ),
                Cell.HeaderCell(headerType)
            )
        }

    override fun convert(statisticsResponse: MatchStatisticsResponse): Table? =
        topPlayersSelector(statisticsResponse)?.let { topGoalscorers ->
            // One row per rank; the shorter side gets empty cells
            val rows = listOf(topGoalscorers.home, topGoalscorers.away)
                .run {
                    // Here first() and last() are the home and away lists. For 3 home players
                    // (lastIndex 2) and 1 away player (lastIndex 0), indices 0..2 give three rows,
                    // with empty away cells in rows 1 and 2. If both lists are empty the range
                    // 0..-1 is empty and only the header row remains.
                    listOf(Row.UndecoratedRow(buildHeaderRows(statisticsResponse))) +
                            (0..max(first().lastIndex, last().lastIndex))
                                .map {
                                    Row.DecoratedRow(
                                        buildPlayerRows(
                                            home = first().getOrNull(it),
                                            away = last().getOrNull(it)
                                        )
                                    )
                                }
                }

            // No emptiness check here, so a non-null players block always gives a table with at
            // least the header row.
            Table(
                type = header,
                rows = rows
            )
        }
}
