package app.statistics2

import app.stats.BaselineMode
import app.stats.Cell
import app.stats.ChartRow
import app.stats.GamePeriod
import app.stats.HorizontalAlignment
import app.stats.StatColumn
import app.stats.TableName
import app.statistics.league.TaldeZoUtils
import app.statistics.source.TaldeZoSource
import app.statistics.table.StatisticsTableMapper
import app.statistics.table2.ListTable
import app.statistics.table2.PartTable
import app.statistics.table2.TableConverter
import app.statistics.table2.UnderOverTableProvider
import cz.garrimex.sazkabet.statistics.remote.response.GoalscorerResponse
import cz.garrimex.sazkabet.statistics.remote.response.TaldeZoResponse
import velderio.codes.MatchSegment

class HockeyTaldeZoSource : TaldeZoSource {
    override fun tableMapper(): StatisticsTableMapper = sport
    private val sport = StatisticsTableMapper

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
     * One under/over table per goal line, in the order of goalLines. Goal counts are whole
     * numbers, so a half-goal line never ties.
     */
    private val goalLineFilters =
        goalLines.map { UnderOverTableProvider(it) }

    private val goalscorerSource =
        ListTable(
            createColumns = { createStatisticsColumns() },
            createRow = { this.toGoalscorerRow(it) },
        )

    /**
     * Player and team headers span 5 each; goals keeps the default span.
     */
    private fun createStatisticsColumns(): ChartRow.UndecoratedRow {
        return ChartRow.UndecoratedRow(
            listOf(
                Cell.HeaderCell(
                    text = StatColumn.PLAYER,
                    alignment = HorizontalAlignment.LEFT,
                    spanCount = 5,
                    typography = BaselineMode.BASE,
                ),
                Cell.HeaderCell(
                    text = StatColumn.TEAM,
                    alignment = HorizontalAlignment.LEFT,
                    spanCount = 5,
                ),
                Cell.HeaderCell(
                    text = StatColumn.GOALS,
                ),
            ),
        )
    }

    /**
     * Cell order must match the header order from createStatisticsColumns: player, team, goals.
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

    override fun createTableGroups(statisticsResponse: TaldeZoResponse): Map<TableName, List<TableConverter<TaldeZoResponse>>> {
        // Leagues split into groups get one set of tables per group
        if (TaldeZoUtils.hasMultipleGroups(statisticsResponse)) {
            // Each group gets only its league tables under its own name. Groups with the same
            // name, or with no name, share one key, and the last one wins.
            return statisticsResponse.groups.orEmpty().associate { group ->
                TableName.Group(group.group.orEmpty()) to createLeagueTables(group.group)
            }
        } else {
            // Only leagues without groups get the goal-line, period and scorer tabs.
            return mapOf(
                TableName.Table to createLeagueTables(),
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
        /**
         * Half-goal lines in ascending order; tab order follows this list.
         */
        private val goalLines =
            listOf(
                3.5,
                4.5,
                5.5,
                6.5,
            )
    }
}
