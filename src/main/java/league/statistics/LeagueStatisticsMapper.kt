/*
 * Maps league statistics responses to table converters, using BasicStandingsMapper for standings.
 * groupProviders decides between one converter list per group and a single default table. The
 * remaining overrides only call the LeagueStatisticsSource defaults.
 */
package league.statistics

import statistics.LeagueStatisticsSource
import app.statistics.table2.RowConverter
import app.statistics.league.hasMultipleGroups
import app.statistics.table2.TableConverter
import app.stats.TableName
import app.stats.TableWrapper
import cz.garrimex.sazkabet.statistics.remote.response.LeagueStatisticsResponse
import statistics.table.BasicStandingsMapper

class LeagueStatisticsMapper : LeagueStatisticsSource {

    override val standings: RowConverter = BasicStandingsMapper

    override fun getTableConverters(
        group: String?
    ): List<TableConverter<LeagueStatisticsResponse>> {
        // Returns the inherited converters for group without changing them.
        val convertersFilteredByTitle = super.getTableConverters(group)
        return convertersFilteredByTitle
    }

    override fun groupProviders(
        statisticsResponse: LeagueStatisticsResponse
    ): Map<TableName, List<TableConverter<LeagueStatisticsResponse>>> {
        // Each group is keyed by TableName.Group with its name, or an empty name when that is
        // null. A null groups list gives an empty map, and with duplicate names associate keeps
        // only the last group.
        if (statisticsResponse.hasMultipleGroups()) {
            return statisticsResponse.groups
                .orEmpty()
                .associate { group ->
                    TableName.Group(group.group.orEmpty()) to getTableConverters(group.group)
                }
        } else {
            // A single table goes under TableName.Table, using the default title that
            // getGroups declares.
            val convertersForGroup = getTableConverters()
            // This is the only entry in the map, so callers always get exactly one table in this
            // branch.
            return mapOf(TableName.Table to convertersForGroup)
        }
    }

    override fun getLastMatchesCounts(): List<Int> {
        return super.getLastMatchesCounts()
    }

    override fun convertLeague(response: LeagueStatisticsResponse): List<TableWrapper> {
        return super.convertLeague(response)
    }
}
