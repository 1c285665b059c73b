/*
 * Turns the upcoming-match list picked out of a match-statistics response into a table with one
 * decorated row per match. Each row has a date cell, a stacked cell with the home team name above
 * the league, and the away team name aligned to the top. The injected selector decides which
 * team's list is read, and the two span counts size the home and away columns. When the list is
 * null or empty, convert returns null instead of an empty table.
 */
package statistics.sections

import app.stats.Cell
import app.stats.ChartRow
import app.stats.FontVariant
import app.stats.StatsFilter
import app.stats.Table
import app.stats.HorizontalAlignment as TextAlignment
import app.stats.TextStyle
import app.stats.VerticalAlignment
import app.statistics.table2.TableConverter
import cz.garrimex.sazkabet.statistics.remote.response.FutureMatchResponse
import cz.garrimex.sazkabet.statistics.remote.response.MatchStatisticsResponse

internal class FormTableBuilder(
    private val homeSpanCount: Int = 6,
    private val awaySpanCount: Int = 6,
    private val teamSelector: (MatchStatisticsResponse) -> List<FutureMatchResponse>?,
) : TableConverter<MatchStatisticsResponse> {
    /**
     * The type is always FutureTeamMatches, whichever list the selector picks.
     */
    val tableType = StatsFilter.FutureTeamMatches

    override fun convert(statisticsResponse: MatchStatisticsResponse): Table? {
        // A null list from the selector is treated as empty. Each match needs at least one home
        // and one away team, because first() throws on an empty list; only that first name is
        // shown.
        val rows = (teamSelector.invoke(statisticsResponse) ?: emptyList()).map { futureMatch ->
            ChartRow.DecoratedRow(
                listOf(
                    dateHeader(futureMatch.date),
                    Cell.MultiCell(
                        listOf(
                            Cell.StringValueCell(
                                futureMatch.homeTeam.first().name,
                                TextAlignment.LEFT,
                                spanCount = homeSpanCount,
                                textColor = TextStyle.BODY_PRIMARY
                            ),
                            Cell.StringValueCell(
                                futureMatch.league,
                                TextAlignment.LEFT,
                                spanCount = homeSpanCount,
                                textColor = TextStyle.BODY_TERTIARY,
                                typography = FontVariant.REGULAR_XS
                            )
                        )
                    ),
                    Cell.StringValueCell(
                        futureMatch.awayTeam.first().name,
                        TextAlignment.LEFT,
                        spanCount = awaySpanCount,
                        textColor = TextStyle.BODY_PRIMARY,
                        verticalAlignment = VerticalAlignment.TOP
                    ),
                )
            )
        }
        val table = Table(
            type = tableType,
            rows = rows,
        )
        // An empty table becomes null, so the caller can leave the section out.
        return table.takeIf { !table.rows.isNullOrEmpty() }
    }
}
