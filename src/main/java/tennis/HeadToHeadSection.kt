/*
 * Turns the head-to-head part of a match statistics response into one table. Rows from
 * buildMutualRows over mutualBal and both sides' names come first, followed by one decorated row
 * per past mutual match, and the table is dropped when no rows result.
 */
package tennis

import cz.garrimex.sazkabet.statistics.remote.response.MatchStatisticsResponse
import cz.garrimex.sazkabet.statistics.remote.response.MutualResponse
import app.statistics.table2.TableConverter
import statistics.sections.buildMutualRows
import app.stats.Cell
import app.stats.ChartRow
import app.stats.StatsFilter
import app.stats.Table

class HeadToHeadSection : TableConverter<MatchStatisticsResponse> {

    private fun mutualRows(
        mutual: List<MutualResponse>,
    ): List<ChartRow.DecoratedRow> {
        // Each match becomes one row holding a single MultiCell whose two children, the caption
        // and the score, both span 10. Names of several players on one side are joined with the
        // default ", " separator, and null matchParts give an empty parts list instead of failing.
        return mutual
            .map { response ->
                ChartRow.DecoratedRow(
                    cells = listOf(
                        Cell.MultiCell(
                            childCells = listOf<Cell>(
                                Cell.MutualMatchesCaptionCell(
                                    date = response.date,
                                    league = response.league,
                                    home = response.homeTeam.joinToString { it.name },
                                    away = response.awayTeam.joinToString { it.name },
                                    result = response.result,
                                    surface = response.surface,
                                    spanCount = 10
                                ),
                                Cell.MutualMatchesScoreWithPartsCell(
                                    score = response.score,
                                    parts = response.matchParts?.map { it.score } ?: emptyList(),
                                    spanCount = 10
                                )
                            )
                        )
                    )
                )
            }
    }

    override fun convert(
        statisticsResponse: MatchStatisticsResponse,
    ): Table? {
        return Table(
            type = header,
            rows = buildMutualRows(
                statisticsResponse.mutualBal,
                statisticsResponse.homeTeamNames,
                statisticsResponse.awayTeamNames
            ) + mutualRows(statisticsResponse.mutual)
        ).takeUnless {
            // Null is returned instead of an empty table, so callers get nothing for this section
            // when both row sources produce no rows.
            it.rows.isNullOrEmpty()
        }
    }

    val header = StatsFilter.MutualMatches
}
