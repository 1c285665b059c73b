/*
 * Renders both players' yearly ranking history as a side-by-side table: a row with the two names,
 * a header row with year and ranking columns for each side, then one row per index of the longer
 * history. Each row spans 10 units, 5 per side split into 2 for the year and 3 for the round, with
 * the home side aligned left and the away side aligned right. Missing lists count as empty, and
 * the table is dropped unless one side has more than one entry.
 */
package tennis

import cz.garrimex.sazkabet.statistics.remote.response.MatchStatisticsResponse
import cz.garrimex.sazkabet.statistics.remote.response.YearlyRankingResponse
import app.statistics.table2.TableConverter
import kotlin.math.max
import app.stats.BaselineMode
import app.stats.Cell
import app.stats.ChartRow
import app.stats.FontVariant
import app.stats.HorizontalAlignment
import app.stats.StatColumn
import app.stats.StatsFilter
import app.stats.Table
import app.stats.TextStyle

class YearlyRankingSection : TableConverter<MatchStatisticsResponse> {

    override fun convert(
        statisticsResponse: MatchStatisticsResponse,
    ): Table? {
        val homeRankings = statisticsResponse.homeRankings ?: emptyList()
        val awayRankings = statisticsResponse.awayRankings ?: emptyList()
        // highest index present in either ranking list
        val max = max(homeRankings.lastIndex, awayRankings.lastIndex)
        // Produces one side's two cells for one year; a null response, used where that side's list
        // is shorter, gives a null year and an empty round so the columns stay aligned.
        fun buildYearlyCells(response: YearlyRankingResponse?, textAlignment: HorizontalAlignment, paddingStart: BaselineMode, paddingEnd: BaselineMode): List<Cell.TypedCell> {
            return listOf(
                Cell.IntValueCell(
                    response?.year,
                    textAlignment = textAlignment,
                    spanCount = 2,
                    paddingStart = paddingStart
                ),
                Cell.StringValueCell(
                    response?.round ?: "",
                    textAlignment = textAlignment,
                    spanCount = 3,
                    paddingEnd = paddingEnd
                )
            )
        }

        return Table(
            type = header,
            rows = listOf(
                ChartRow.UndecoratedRow(
                    listOf(
                        Cell.StringValueCell(
                            statisticsResponse.homeTeamNames,
                            textAlignment = HorizontalAlignment.LEFT,
                            textColor = TextStyle.HEADING,
                            spanCount = 5,
                            paddingStart = BaselineMode.BASE,
                            paddingEnd = BaselineMode.NONE,
                            typography = FontVariant.REGULAR_XS
                        ),
                        Cell.StringValueCell(
                            statisticsResponse.awayTeamNames,
                            textAlignment = HorizontalAlignment.RIGHT,
                            textColor = TextStyle.HEADING,
                            spanCount = 5,
                            paddingStart = BaselineMode.NONE,
                            paddingEnd = BaselineMode.BASE,
                            typography = FontVariant.REGULAR_XS
                        )
                    )
                )
            ) + listOf(
                ChartRow.DecoratedRow(
                    listOf(
                        Cell.HeaderCell(
                            headerType = StatColumn.YEAR,
                            textAlignment = HorizontalAlignment.LEFT,
                            spanCount = 2,
                            paddingStart = BaselineMode.BASE,
                        ),
                        Cell.HeaderCell(
                            headerType = StatColumn.RANKING,
                            textAlignment = HorizontalAlignment.LEFT,
                            spanCount = 3
                        ),
                        Cell.HeaderCell(
                            headerType = StatColumn.YEAR,
                            textAlignment = HorizontalAlignment.RIGHT,
                            spanCount = 2
                        ),
                        Cell.HeaderCell(
                            headerType = StatColumn.RANKING,
                            textAlignment = HorizontalAlignment.RIGHT,
                            spanCount = 3,
                            paddingEnd = BaselineMode.BASE,
                        )
                    )
                )
            ) + (0..max).map {
                // getOrNull pads the shorter list: with three home entries and one away entry, max
                // is 2 and indices 1 and 2 get empty away cells. flatten joins both sides into
                // four cells, home before away.
                ChartRow.DecoratedRow(
                    listOf(
                        buildYearlyCells(homeRankings.getOrNull(it), textAlignment = HorizontalAlignment.LEFT, paddingStart = BaselineMode.BASE, paddingEnd = BaselineMode.NONE),
                        buildYearlyCells(awayRankings.getOrNull(it), textAlignment = HorizontalAlignment.RIGHT, paddingStart = BaselineMode.NONE, paddingEnd = BaselineMode.BASE)
                    ).flatten()
                )
            }
        ).takeIf {
            // The table is kept only when max is at least 1, meaning one list holds two or more
            // entries; one entry on each side gives max 0 and a null result.
            max > 0
        }
    }

    val header = StatsFilter.Rankings
}
