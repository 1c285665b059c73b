/*
 * Turns a league statistics response into one Table. It takes the first group that the selector
 * accepts and passes it to the row converter. Subclasses supply only the selector, the table type
 * and the converter.
 */
package app.statistics.table2

import app.stats.StatsFilter
import app.stats.Table
import cz.garrimex.sazkabet.statistics.remote.response.GroupResponse
import cz.garrimex.sazkabet.statistics.remote.response.LeagueStatisticsResponse

open class BaseTable(val tableType: StatsFilter, private val groupSelector: (GroupResponse) -> Boolean, private val rowConverter: RowConverter) : TableConverter<LeagueStatisticsResponse> {

    /**
     * Returns null when groups is null or no group matches. Otherwise the rows are the header,
     * then one row per group row in order, then the converter's legend rows.
     */
    override fun convert(statisticsResponse: LeagueStatisticsResponse): Table? =
            statisticsResponse.groups
            ?.firstOrNull(groupSelector)
            ?.let { awayGroup ->
                Table(
                        type = tableType,
                        rows = listOf(rowConverter.getHeader()) + awayGroup.rows.map(rowConverter::convertRow) + rowConverter.convertGroup(awayGroup)
                )
            }
}
