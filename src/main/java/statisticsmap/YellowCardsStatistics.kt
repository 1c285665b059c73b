/*
 * Builds the yellow-card table of match statistics: one row holding a donut chart for each team
 * and a home, away and total comparison. convert yields null when the response has no yellowCards
 * block. Otherwise buildYellowCardsSection reads both sides and calls buildTeamYellowCards once
 * per team.
 */
package statisticsmap

import app.statistics.table2.TableConverter
import cz.garrimex.sazkabet.statistics.remote.response.MatchStatisticsResponse
import cz.garrimex.sazkabet.statistics.remote.response.YellowCardsResponse
import cz.garrimex.sazkabet.statistics.remote.response.YellowCardsSideResponse
import app.stats.ChartColor
import app.stats.ChartRow
import app.stats.DonutChart
import app.stats.DonutMiddleValue
import app.stats.DonutRowValues
import app.stats.DonutRowWrapper
import app.stats.DonutSegment
import app.stats.StatCaption
import app.stats.StatsFilter
import app.stats.Table

class YellowCardsStatistics : TableConverter<MatchStatisticsResponse> {
    val statisticsType = StatsFilter.YellowCards

    /**
     * Splits a team's cards into a home segment and an away segment and shows avgM in the middle.
     * With home 4 and away 6, the donut is 4 in COLOR_3 against 6 in COLOR_2.
     */
    private fun buildTeamYellowCards(name: String, yellowCards: YellowCardsSideResponse): DonutChart {
        val proportions = listOf(
            DonutSegment(yellowCards.home, ChartColor.COLOR_3),
            DonutSegment(yellowCards.away, ChartColor.COLOR_2)
        )
        val centerValue = DonutMiddleValue(yellowCards.avgM.toFloat(), StatCaption.AVERAGE)
        return DonutChart(name, proportions, centerValue)
    }

    private fun buildYellowCardsSection(
        yellowCardsResponse: YellowCardsResponse,
        homeTeamName: String,
        awayTeamName: String
    ): ChartRow {
        val homeTeam = yellowCardsResponse.home
        val awayTeam = yellowCardsResponse.away
        // Each comparison row sets the same field of both teams side by side: the HOME row shows
        // homeTeam.home against awayTeam.home, AWAY uses the away fields, and TOTAL compares the
        // tot values.
        val donuts = DonutRowWrapper(
            buildTeamYellowCards(homeTeamName, homeTeam),
            buildTeamYellowCards(awayTeamName, awayTeam),
            listOf(
                DonutRowValues(
                    caption = StatCaption.HOME,
                    home = homeTeam.home,
                    away = awayTeam.home
                ),
                DonutRowValues(
                    caption = StatCaption.AWAY,
                    home = homeTeam.away,
                    away = awayTeam.away
                ),
                DonutRowValues(
                    caption = StatCaption.TOTAL,
                    home = homeTeam.tot,
                    away = awayTeam.tot
                ),
            )
        )

        return ChartRow.DonutChartsRow(
            donuts
        )
    }

    override fun convert(statisticsResponse: MatchStatisticsResponse): Table? {
        return statisticsResponse.yellowCards?.let {
            Table(
                statisticsType,
                listOf(
                    buildYellowCardsSection(
                        it,
                        statisticsResponse.homeTeamNames,
                        statisticsResponse.awayTeamNames
                    )
                )
            )
        }
    }
}
