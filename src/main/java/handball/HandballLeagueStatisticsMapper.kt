package handball

import app.statistics.league.hasMultipleGroups
import app.statistics.table2.RowConverter
import app.statistics.table2.TableConverter
import app.stats.TableName
import cz.garrimex.sazkabet.statistics.remote.response.TaldeZoResponse
import statistics.TaldeZoSource
import statistics.table.ScoreStandingsMapper

/**
 * Handball league statistics: the standings of each group, scored by goals.
 */
class HandballLeagueStatisticsMapper : TaldeZoSource {

    override val standings: RowConverter = ScoreStandingsMapper

    override fun groupProviders(statisticsResponse: TaldeZoResponse): Map<TableName, List<TableConverter<TaldeZoResponse>>> =
        if (statisticsResponse.hasMultipleGroups()) {
            statisticsResponse.groups.orEmpty().associate { TableName.Group(it.group.orEmpty()) to getTableConverters(it.group) }
        } else {
            mapOf(TableName.Table to getTableConverters())
        }
}
