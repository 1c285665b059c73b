/*
 * Shows over/under figures for one goal line as a pair of donut charts, one per team. Each chart
 * has the team's average in its middle, and a row of over and under values sits beneath the
 * charts. convert first checks that underOver data exists and that both sides list the line.
 * buildOverUnder then picks those entries and buildTeamSide draws each chart. The header carries
 * the goal line.
 */
package statistics.sections

import app.stats.ChartColor
import app.stats.DonutChart
import app.stats.DonutMiddleValue
import app.stats.DonutRowValues
import app.stats.DonutRowWrapper
import app.stats.DonutSegment
import app.stats.ChartRow as Row
import app.stats.StatCaption
import app.stats.StatsFilter
import app.stats.Table
import app.statistics.table2.TableConverter
import cz.garrimex.sazkabet.statistics.remote.response.MatchStatisticsResponse
import cz.garrimex.sazkabet.statistics.remote.response.MatchUnderOverResponse
import cz.garrimex.sazkabet.statistics.remote.response.UoResponse

/**
 * numberOfGoals is both the header's value and the key compared against each entry's g.
 */
class UnderOverSection(
    private val numberOfGoals: Double
) : TableConverter<MatchStatisticsResponse> {

    val header: StatsFilter.NumberOfGoals = StatsFilter.NumberOfGoals(numberOfGoals)

    /**
     * Segments go over first, then under, each with a fixed chart color; the middle value is the
     * average narrowed to Float.
     */
    private fun buildTeamSide(
        teamName: String,
        underOverResponse: UoResponse,
        average: Double
    ) = DonutChart(
        title = teamName,
        segments = listOf(
            DonutSegment(
                value = underOverResponse.over,
                color = ChartColor.COLOR_3
            ),
            DonutSegment(
                value = underOverResponse.under,
                color = ChartColor.COLOR_2
            )
        ),
        middleValue = DonutMiddleValue(
            value = average.toFloat(),
            caption = StatCaption.AVERAGE
        )
    )

    private fun buildOverUnder(
        underOverResponse: MatchUnderOverResponse,
        homeTeamName: String,
        awayTeamName: String
    ): Row {
        // The averages are per team and do not depend on numberOfGoals.
        val homeAverage = underOverResponse.home.avg
        val awayAverage = underOverResponse.away.avg

        // Exact Double equality: 2.5 only matches a g of exactly 2.5. convert only calls this
        // when both sides have an entry for the line.
        val homeStats = underOverResponse.home.uo.first { it.g == numberOfGoals }
        // If a side lists the same g twice, first takes the earliest entry.
        val awayStats = underOverResponse.away.uo.first { it.g == numberOfGoals }

        val homeTeam = buildTeamSide(
            teamName = homeTeamName,
            underOverResponse = homeStats,
            average = homeAverage
        )

        val awayTeam = buildTeamSide(
            teamName = awayTeamName,
            underOverResponse = awayStats,
            average = awayAverage
        )

        // Repeats the segment numbers as text, one row per caption pairing the home and away
        // value.
        val rows = listOf(
            DonutRowValues(
                caption = StatCaption.OVER,
                home = homeStats.over,
                away = awayStats.over
            ),
            DonutRowValues(
                caption = StatCaption.UNDER,
                home = homeStats.under,
                away = awayStats.under
            )
        )

        // showSeasonDisclaimer is always set to true for this row.
        return Row.DonutChartsRow(
            DonutRowWrapper(
                home = homeTeam,
                away = awayTeam,
                values = rows,
                showSeasonDisclaimer = true
            )
        )
    }

    /**
     * Returns null when the response has no underOver data or either side has no entry for the
     * goal line. Otherwise the table always holds
     * exactly one donut row.
     */
    override fun convert(statisticsResponse: MatchStatisticsResponse): Table? =
        statisticsResponse.underOver
            ?.takeIf { uo ->
                uo.home.uo.any { it.g == numberOfGoals } && uo.away.uo.any { it.g == numberOfGoals }
            }
            ?.let {
                buildOverUnder(
                    underOverResponse = it,
                    homeTeamName = statisticsResponse.homeTeamNames,
                    awayTeamName = statisticsResponse.awayTeamNames
                )
            }?.let {
                Table(
                    type = header,
                    rows = listOf(it)
                )
            }
}
