package cz.garrimex.sazkabet.statistics.common

import app.statistics.table2.TableConverter
import app.stats.TableName
import cz.garrimex.sazkabet.statistics.remote.response.MatchStatisticsResponse
import statistics.sections.buildStatisticsTable
import statistics4.StatisticsMapper

/**
 * Match statistics of the sports without tables of their own: only the tables every sport shares.
 */
class DefaultStatisticsMapper : StatisticsMapper {

    override fun groupProviders(
        statisticsResponse: MatchStatisticsResponse,
    ): Map<TableName, List<TableConverter<MatchStatisticsResponse>>> = buildStatisticsTable(statisticsResponse)
}
