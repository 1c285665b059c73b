/*
 * Builds a match's statistics tables. Implementations group converters by table name, and
 * createStatistics runs each converter over the same response, keeping only the tables that
 * converted. A name whose converters all return null is left out, so the result can be empty.
 */
package statistics4

import cz.garrimex.sazkabet.statistics.remote.response.MatchStatisticsResponse
import app.statistics.table2.TableConverter
import app.stats.Table
import app.stats.TableName
import app.stats.TableWrapper

interface StatisticsMapper {

    fun groupProviders(statisticsResponse: MatchStatisticsResponse): Map<TableName, List<TableConverter<MatchStatisticsResponse>>>

    fun createStatistics(response: MatchStatisticsResponse): List<TableWrapper> {
        val result = mutableListOf<TableWrapper>()
        // Output order follows the iteration order of the map that groupProviders returns.
        for (tableType in groupProviders(response)) {
            val tableList = mutableListOf<Table>()
            for (tableConverter in tableType.value) {
                val table = tableConverter.convert(response)
                if (table != null) {
                    tableList.add(table)
                }
            }
            val tableWrapper = when {
                tableList.isNotEmpty() -> TableWrapper(tableType.key, tableList)
                else -> null
            }
            if (tableWrapper != null) {
                result.add(tableWrapper)
            }
        }
        return result
    }
}
