/*
 * Builds handball league tables: one set of converters per group when the response has several
 * groups, otherwise one set under the single table name.
 */
package handball

import app.statistics.league.hasMultipleGroups
import app.statistics.table2.RowConverter
import app.statistics.table2.TableConverter
import app.stats.TableName
import cz.garrimex.sazkabet.statistics.remote.response.LeagueStatisticsResponse
import statistics.LeagueStatisticsSource
import statistics.table.ScoreStandingsMapper

/**
 * Handball league statistics: the standings of each group, scored by goals.
 */
class HandballLeagueStatisticsMapper : LeagueStatisticsSource {

    override val standings: RowConverter = ScoreStandingsMapper

    override fun groupProviders(statisticsResponse: LeagueStatisticsResponse): Map<TableName, List<TableConverter<LeagueStatisticsResponse>>> =
        if (statisticsResponse.hasMultipleGroups()) {
            // A null group name becomes an empty key while the raw value goes to
            // getTableConverters; groups sharing a name collapse into one entry, the last one
            // winning.
            statisticsResponse.groups.orEmpty().associate { TableName.Group(it.group.orEmpty()) to getTableConverters(it.group) }
        } else {
            // With one group or none, everything falls under TableName.Table, built from
            // getTableConverters' defaults.
            mapOf(TableName.Table to getTableConverters())
        }
}
