/*
 * Supplies the league table converters: each distinct group in the response becomes one table, and
 * a lone group also gets the average score table.
 */
package app.statistics

import statistics.LeagueStatisticsSource
import app.statistics.table2.RowConverter
import app.stats.TableName
import app.statistics.league2.LeagueRowMapper
import app.statistics.table2.TableConverter
import cz.garrimex.sazkabet.statistics.remote.response.LeagueStatisticsResponse

class LeagueStatisticsMapper : LeagueStatisticsSource {
  override val standings: RowConverter
    get() = LeagueRowMapper

  override fun groupProviders(statisticsResponse: LeagueStatisticsResponse): Map<TableName, List<TableConverter<LeagueStatisticsResponse>>> {
    // If the response has no groups list, the result is an empty map.
    val groups = statisticsResponse.groups?.groupBy { it.group }.orEmpty()
    val result = groups.map { (group, _) ->
      val tableName = if (group != null) {
        TableName.Group(group)
      } else {
        TableName.Table
      }
      tableName to getTableConverters(group)
    }.toMutableList()

    // A single group also gets the average score table.
    if (groups.size == 1) {
      result.add(
        TableName.AverageScore to listOf(
          app.statistics.league2.LeagueStatisticsMapper))
    }
    return result.toMap()
  }
}
