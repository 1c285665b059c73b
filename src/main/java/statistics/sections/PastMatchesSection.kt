/*
 * Turns the past matches that teamSelector picks from a response into a table with one decorated
 * row per match. Each row holds, in this order, a date header, a stacked cell with the home team
 * name over the league, the away team name, and a score-with-result cell. The winning side's name
 * gets the medium font. Column widths come from the span-count parameters, and the table is
 * dropped when the selector yields no matches.
 */
package statistics.sections

import app.stats.Cell
import app.stats.FontVariant
import app.stats.HorizontalAlignment
import app.stats.ChartRow as Row
import app.stats.StatsFilter
import app.stats.Table
import app.stats.TextStyle
import app.stats.VerticalAlignment
import app.statistics.table2.TableConverter
import cz.garrimex.sazkabet.statistics.remote.response.MatchStatisticsResponse
import cz.garrimex.sazkabet.statistics.remote.response.PastMatchResponse
import velderio.codes.MatchResult2

/**
 * teamSelector has no default, so every instance must say which list of past matches it shows.
 */
class PastMatchesSection(
    private val homeSpanCount: Int = 6,
    private val awaySpanCount: Int = 4,
    private val scoreWithResultSpanCount: Int = 2,
    private val teamSelector: (MatchStatisticsResponse) -> List<PastMatchResponse>
) : TableConverter<MatchStatisticsResponse> {

    val header: StatsFilter.PastTeamMatches = StatsFilter.PastTeamMatches

    override fun convert(statisticsResponse: MatchStatisticsResponse): Table? =
        teamSelector(statisticsResponse)
            .map {
                // homeTeam and awayTeam must be non-empty, since first() throws on an empty list;
                // only the first entry's name is shown.
                Row.DecoratedRow(
                    cells = listOf(
                        dateHeader(it.date),
                        Cell.MultiCell(
                            childCells = listOf(
                                Cell.StringValueCell(
                                    value = it.homeTeam.first().name,
                                    textAlignment = HorizontalAlignment.LEFT,
                                    textColor = TextStyle.BODY_PRIMARY,
                                    typography = if (it.result == MatchResult2.HOME_WIN) FontVariant.MEDIUM_M else FontVariant.REGULAR_M,
                                    spanCount = homeSpanCount
                                ),
                                Cell.StringValueCell(
                                    value = it.league,
                                    textAlignment = HorizontalAlignment.LEFT,
                                    textColor = TextStyle.BODY_TERTIARY,
                                    spanCount = homeSpanCount,
                                    typography = FontVariant.REGULAR_XS
                                )
                            )
                        ),
                        Cell.StringValueCell(
                            value = it.awayTeam.first().name,
                            textAlignment = HorizontalAlignment.LEFT,
                            textColor = TextStyle.BODY_PRIMARY,
                            verticalAlignment = VerticalAlignment.TOP,
                            spanCount = awaySpanCount,
                            typography = if (it.result == MatchResult2.AWAY_WIN) FontVariant.MEDIUM_M else FontVariant.REGULAR_M
                        ),
                        Cell.ScoreWithResultCell(
                            score = it.score,
                            result = it.lastGameResult.normalized(),
                            spanCount = scoreWithResultSpanCount
                        )
                    )
                )
            }.let { rows ->
                Table(
                    type = header,
                    rows = rows
                )
            }.takeIf { !it.rows.isNullOrEmpty() }
}
