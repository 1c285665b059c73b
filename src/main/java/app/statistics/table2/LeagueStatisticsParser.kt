/*
 * Supplies the table converters for a league statistics response, keyed by table name. A
 * multi-group response gets one list per group; otherwise there is a single list under
 * TableName.Table.
 */
package app.statistics.table2

import app.statistics.league.hasMultipleGroups
import app.stats.TableName
import cz.garrimex.sazkabet.statistics.remote.response.LeagueStatisticsResponse
import statistics.LeagueStatisticsSource
import statistics.table.OvertimeStandingsMapper

class LeagueStatisticsParser : LeagueStatisticsSource {

    private val fallback: OvertimeStandingsMapper = OvertimeStandingsMapper

    override fun groupProviders(statisticsResponse: LeagueStatisticsResponse): Map<TableName, List<TableConverter<LeagueStatisticsResponse>>> {
        if (statisticsResponse.hasMultipleGroups()) {
            // one set of converters per named group
            return (statisticsResponse.groups ?: emptyList()).associate { group ->
                TableName.Group(group.group ?: "") to getTableConverters(group.group)
            }
        }
        return mapOf(TableName.Table to getTableConverters())
    }

    override val standings: RowConverter
        get() = fallback
}
