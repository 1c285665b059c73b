/*
 * Supplies a league's statistics tables keyed by table name, with standings rows mapped by a fixed
 * converter. For a response with several groups, each group gets its own converter list. Otherwise
 * one set holds the standings table, the goal under/over tables and the three period tables, whose
 * providers are built once per instance and reused.
 */
package statistics.league

import app.stats.GamePeriod
import app.stats.TableName
import app.statistics.league.hasMultipleGroups
import app.statistics.table2.RowConverter
import statistics.LeagueStatisticsSource
import app.statistics.table2.PartTable
import app.statistics.table2.TableConverter
import app.statistics.table2.UnderOverTableProvider
import cz.garrimex.sazkabet.statistics.remote.response.LeagueStatisticsResponse
import velderio.codes.MatchSegment
import statistics.table.ScoreStandingsMapper

class LeagueStatistics : LeagueStatisticsSource {

    override val standings: RowConverter = ScoreStandingsMapper

    private val firstPeriod = PartTable(
        part = GamePeriod.FIRST_PERIOD,
        groupPart = MatchSegment.FIRST_PERIOD
    )

    private val secondPeriod = PartTable(
        part = GamePeriod.SECOND_PERIOD,
        groupPart = MatchSegment.SECOND_PERIOD
    )

    private val thirdPeriod = PartTable(
        part = GamePeriod.THIRD_PERIOD,
        groupPart = MatchSegment.THIRD_PERIOD
    )

    /**
     * One under/over provider per threshold, in list order; the companion is initialized with the
     * class, before any instance, so thresholds is already set here.
     */
    private val underOverTables = thresholds.map {
        UnderOverTableProvider(it)
    }

    override fun groupProviders(statisticsResponse: LeagueStatisticsResponse): Map<TableName, List<TableConverter<LeagueStatisticsResponse>>> {
        // A missing group name still yields a Group key, and if names repeat, associate keeps only
        // the last group's entry.
        return if (statisticsResponse.hasMultipleGroups()) {
            // One entry per group, each with its own statistics tables
            statisticsResponse.groups.orEmpty().associate {
                (TableName.Group(it.group ?: "") to getTableConverters(it.group))
            }
        } else {
            mapOf(
                TableName.Table to getTableConverters(),
                TableName.NumberOfGoals to underOverTables,
                TableName.Periods to listOf<PartTable>(
                    firstPeriod,
                    secondPeriod,
                    thirdPeriod
                )
            )
        }
    }

    private companion object {
        /**
         * Half-point values, so no whole-number total ever equals a threshold.
         */
        private val thresholds = listOf(9.5, 10.5, 11.5, 12.5)
    }
}
