package statistics

import app.statistics.table2.AwayTable
import app.statistics.table2.GroupTable
import app.statistics.table2.HomeTable
import app.statistics.table2.LastGamesTable
import app.statistics.table2.RowConverter
import app.statistics.table2.TableConverter
import app.stats.Table
import app.stats.TableName
import app.stats.TableWrapper
import cz.garrimex.sazkabet.statistics.remote.response.LeagueStatisticsResponse

/**
 * The league statistics of one sport: its standings rows, and the tables it shows under each name.
 */
interface LeagueStatisticsSource {

    /** Converts the standings rows of this sport. */
    val standings: RowConverter

    /** The tables of the league, by the name they are shown under. */
    fun groupProviders(statisticsResponse: LeagueStatisticsResponse): Map<TableName, List<TableConverter<LeagueStatisticsResponse>>>

    /**
     * The standings tables of one group (null for a league without groups): overall, home, away
     * and the last matches.
     */
    fun getTableConverters(group: String? = null): List<TableConverter<LeagueStatisticsResponse>> =
        listOf(GroupTable(group, standings), HomeTable(group, standings), AwayTable(group, standings)) +
            getLastMatchesCounts().map { LastGamesTable(it, group) }

    /** How many last matches the last-matches tables cover. */
    fun getLastMatchesCounts(): List<Int> = listOf(DEFAULT_LAST_MATCHES)

    /**
     * Converters returning null are skipped, and a name whose converters all return null gets no
     * wrapper. Output order follows the map from groupProviders.
     */
    fun convertLeague(response: LeagueStatisticsResponse): List<TableWrapper> =
        groupProviders(response).mapNotNull { (name, converters) ->
            val tables: List<Table> = converters.mapNotNull { it.convert(response) }
            TableWrapper(name, tables).takeIf { tables.isNotEmpty() }
        }

    companion object {
        private const val DEFAULT_LAST_MATCHES = 5
    }
}
