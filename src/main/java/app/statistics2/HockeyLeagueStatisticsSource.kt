/*
 * Supplies hockey tables through groupProviders: a league split into groups gets only per-group
 * converters from getTableConverters, otherwise standings, goal-line under/over tables, three
 * period tables and a goalscorer list. The period, goal-line and goalscorer converters are built
 * once per instance and reused on every call; the goalscorer table takes its header from
 * createStatisticsColumns and each row from toGoalscorerRow.
 */
package app.statistics2

import app.stats.BaselineMode
import app.stats.Cell
import app.stats.ChartRow
import app.stats.GamePeriod
import app.stats.HorizontalAlignment
import app.stats.StatColumn
import app.stats.TableName
import statistics.LeagueStatisticsSource
import app.statistics.league.hasMultipleGroups
import app.statistics.table2.RowConverter
import app.statistics.table.StatisticsTableMapper
import app.statistics.table2.ListTable
import app.statistics.table2.PartTable
import app.statistics.table2.TableConverter
import app.statistics.table2.UnderOverTableProvider
import cz.garrimex.sazkabet.statistics.remote.response.GoalscorerResponse
import cz.garrimex.sazkabet.statistics.remote.response.LeagueStatisticsResponse
import velderio.codes.MatchSegment

class HockeyLeagueStatisticsSource : LeagueStatisticsSource {
    /**
     * A getter, so reading it returns the StatisticsTableMapper held in sport even though sport is
     * declared below.
     */
    override val standings: RowConverter get() = sport
    private val sport = StatisticsTableMapper

    /**
     * Each period table pairs the display period with its MatchSegment; all three are listed under
     * TableName.Periods.
     */
    private val firstPeriod =
        PartTable(
            GamePeriod.FIRST_PERIOD,
            MatchSegment.FIRST_PERIOD,
        )

    private val secondPeriod =
        PartTable(
            GamePeriod.SECOND_PERIOD,
            MatchSegment.SECOND_PERIOD,
        )

    private val thirdPeriod =
        PartTable(
            GamePeriod.THIRD_PERIOD,
            MatchSegment.THIRD_PERIOD,
        )

    /**
     * One UnderOverTableProvider per goal line, so four tables for 3.5, 4.5, 5.5 and 6.5.
     */
    private val goalLineFilters =
        goalLines.map { UnderOverTableProvider(it) }

    private val goalscorerSource =
        ListTable(
            headerConverter = { createStatisticsColumns() },
            rowConverter = { this.toGoalscorerRow(it) },
        )

    /**
     * Player and team headers span 5 each and align left; the goals header sets only its type.
     */
    private fun createStatisticsColumns(): ChartRow.UndecoratedRow {
        return ChartRow.UndecoratedRow(
            listOf(
                Cell.HeaderCell(
                    headerType = StatColumn.PLAYER,
                    textAlignment = HorizontalAlignment.LEFT,
                    spanCount = 5,
                    paddingStart = BaselineMode.BASE,
                ),
                Cell.HeaderCell(
                    headerType = StatColumn.TEAM,
                    textAlignment = HorizontalAlignment.LEFT,
                    spanCount = 5,
                ),
                Cell.HeaderCell(
                    headerType = StatColumn.GOALS,
                ),
            ),
        )
    }

    /**
     * Cell order must match the header columns: player, team, goals.
     */
    private fun toGoalscorerRow(goalscorer: GoalscorerResponse): ChartRow.DecoratedRow {
        val cells =
            listOf(
                Cell.PlayerNameCell(goalscorer.player),
                Cell.TeamNameCell(goalscorer.team),
                Cell.IntValueCell(goalscorer.goals),
            )
        return ChartRow.DecoratedRow(cells)
    }

    override fun groupProviders(statisticsResponse: LeagueStatisticsResponse): Map<TableName, List<TableConverter<LeagueStatisticsResponse>>> {
        // Leagues split into groups get one set of tables per group
        if (statisticsResponse.hasMultipleGroups()) {
            // A null group name becomes an empty-string key while the converters get the raw
            // value; duplicate names collapse, the last group winning.
            return statisticsResponse.groups.orEmpty().associate { group ->
                TableName.Group(group.group.orEmpty()) to getTableConverters(group.group)
            }
        } else {
            // Only ungrouped leagues get goal-line, period and shooter tables.
            return mapOf(
                TableName.Table to getTableConverters(),
                TableName.NumberOfGoals to goalLineFilters,
                TableName.Periods to
                    listOf(
                        firstPeriod,
                        secondPeriod,
                        thirdPeriod,
                    ),
                TableName.Shooters to listOf(goalscorerSource),
            )
        }
    }

    companion object {
        private val goalLines =
            listOf(
                3.5,
                4.5,
                5.5,
                6.5,
            )
    }
}
