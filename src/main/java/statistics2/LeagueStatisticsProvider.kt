/*
 * Chooses which statistics tables a league screen shows: one section per group for leagues split
 * into groups, otherwise a fixed set of overall, goal-line, half-time and top-scorer tables. The
 * providers for the fixed set are built once per instance and reused on every groupProviders call.
 */
package statistics2

import statistics.LeagueStatisticsSource
import app.statistics.league.hasMultipleGroups
import app.statistics.table2.RowConverter
import app.statistics.table2.ListTable
import app.statistics.table2.PartTable
import app.statistics.table2.TableConverter
import app.statistics.table2.UnderOverTableProvider
import cz.garrimex.sazkabet.statistics.remote.response.GoalscorerResponse
import cz.garrimex.sazkabet.statistics.remote.response.LeagueStatisticsResponse
import velderio.codes.MatchSegment
import statistics.table.ScoreStandingsMapper
import app.stats.BaselineMode
import app.stats.Cell
import app.stats.ChartRow
import app.stats.GamePeriod
import app.stats.HorizontalAlignment
import app.stats.StatColumn
import app.stats.TableName

class LeagueStatisticsProvider : LeagueStatisticsSource {

    override val standings: RowConverter = ScoreStandingsMapper
    private val firstHalfFilter = PartTable(GamePeriod.FIRST_HALF, MatchSegment.FIRST_HALF)
    private val secondHalfFilter = PartTable(GamePeriod.SECOND_HALF, MatchSegment.SECOND_HALF)
    /**
     * One under/over table per entry in GOAL_LINES, so four tables, for 0.5 up to 3.5 goals.
     */
    private val goalLineFilters = GOAL_LINES.map { UnderOverTableProvider(it) }

    /**
     * Header and rows come from the two companion builders, whose cells follow the same player,
     * team, goals order so the columns line up.
     */
    private val goalscorerSource = ListTable(
        headerConverter = { buildPlayerStatsQuery() },
        rowConverter = { buildGoalscorerStats(it) }
    )

    override fun groupProviders(statisticsResponse: LeagueStatisticsResponse): Map<TableName, List<TableConverter<LeagueStatisticsResponse>>> {
        return if (statisticsResponse.hasMultipleGroups()) {
            // A null groups list yields an empty map; a null group name becomes an empty TableName
            // key while the converter lookup still gets the raw value, and groups with equal names
            // collapse into the last one.
            statisticsResponse.groups.orEmpty().associate { response ->
                TableName.Group(response.group.orEmpty()) to
                    getTableConverters(response.group)
            }
        } else {
            // mutableMapOf keeps insertion order, so sections come out as table, number of goals,
            // halves, shooters.
            mutableMapOf(
                TableName.Table to getTableConverters(),
                TableName.NumberOfGoals to goalLineFilters,
                TableName.Halves to listOf(firstHalfFilter, secondHalfFilter),
                TableName.Shooters to listOf(goalscorerSource)
            )
        }
    }

    companion object {

        private val GOAL_LINES = listOf(0.5, 1.5, 2.5, 3.5)

        private fun buildPlayerStatsQuery(): ChartRow.UndecoratedRow {
            // Player and team headers span five units each and are left-aligned; the goals header
            // keeps the HeaderCell defaults.
            return ChartRow.UndecoratedRow(
                cells = listOf(
                    Cell.HeaderCell(
                        headerType = StatColumn.PLAYER,
                        textAlignment = HorizontalAlignment.LEFT,
                        spanCount = 5,
                        paddingStart = BaselineMode.BASE
                    ),
                    Cell.HeaderCell(
                        headerType = StatColumn.TEAM,
                        textAlignment = HorizontalAlignment.LEFT,
                        spanCount = 5
                    ),
                    Cell.HeaderCell(headerType = StatColumn.GOALS)
                )
            )
        }

        private fun buildGoalscorerStats(it: GoalscorerResponse): ChartRow.DecoratedRow = ChartRow.DecoratedRow(
            cells = listOf(
                Cell.PlayerNameCell(value = it.player),
                Cell.TeamNameCell(value = it.team),
                Cell.IntValueCell(value = it.goals)
            )
        )
    }

}
