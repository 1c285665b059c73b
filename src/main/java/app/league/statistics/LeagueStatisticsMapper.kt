/*
 * Supplies LeagueStatisticsResponse table converters keyed by table name. Converter lists,
 * last-match counts and league conversion are left to the LeagueStatisticsSource defaults.
 * groupProviders yields one TableName.Group entry for each group when the response has multiple
 * groups, and otherwise a single TableName.Table entry. Standings rows use BasicStandingsMapper.
 */
package app.league.statistics

import app.statistics.league.hasMultipleGroups
import app.statistics.table2.RowConverter
import statistics.LeagueStatisticsSource
import app.statistics.table2.TableConverter
import app.stats.TableName
import app.stats.TableWrapper
import cz.garrimex.sazkabet.statistics.remote.response.LeagueStatisticsResponse
import statistics.table.BasicStandingsMapper

class LeagueStatisticsMapper : LeagueStatisticsSource {
    private val emptyState = BasicStandingsMapper

    override fun getTableConverters(group: String?): List<TableConverter<LeagueStatisticsResponse>> {
        return super.getTableConverters(group)
    }

    override fun groupProviders(input: LeagueStatisticsResponse): Map<TableName, List<TableConverter<LeagueStatisticsResponse>>> {
        return if (input.hasMultipleGroups()) {
            // When two groups share a name, only the last one is kept, because associate
            // overwrites repeated keys. A null name becomes an empty key but is still passed to
            // getTableConverters as null.
            input.groups.orEmpty().associate { response ->
                TableName.Group(response.group.orEmpty()) to getTableConverters(
                    response.group
                )
            }
        } else {
            mapOf(TableName.Table to getTableConverters())
        }
    }

    override fun getLastMatchesCounts(): List<Int> = super.getLastMatchesCounts()


    override fun convertLeague(response: LeagueStatisticsResponse): List<TableWrapper> = super.convertLeague(response)
    override val standings: RowConverter get() = emptyState
}
