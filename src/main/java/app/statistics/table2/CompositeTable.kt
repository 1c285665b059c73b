/*
 * Runs several table converters on the same response and keeps each non-null result as a sub-table
 * under one table type. It returns null when every converter yields null or the list is empty.
 */
package app.statistics.table2

import app.stats.StatsFilter
import app.stats.Table
import cz.garrimex.sazkabet.statistics.remote.response.LeagueStatisticsResponse

class CompositeTable(val tableType: StatsFilter, private val subTableConverters: List<TableConverter<LeagueStatisticsResponse>>) : TableConverter<LeagueStatisticsResponse> {

    override fun convert(statisticsResponse: LeagueStatisticsResponse): Table? {
        val subTables = subTableConverters.mapNotNull { it.convert(statisticsResponse) }
        return Table(
                type = tableType,
                subTables = subTables
        ).takeIf { subTables.isNotEmpty() }
    }
}
