/*
 * Supplies league statistics tables: a shared standings row converter and, for each response, the
 * table converters keyed by table name. A response with several groups gets one entry per group.
 * Otherwise it gets an overall table plus a number-of-sets table built from fixed under/over
 * thresholds.
 */
package taldezo

import statistics.LeagueStatisticsSource
import app.statistics.table2.RowConverter
import app.statistics.league.hasMultipleGroups
import cz.garrimex.sazkabet.statistics.remote.response.GroupResponse
import cz.garrimex.sazkabet.statistics.remote.response.LeagueStatisticsResponse
import app.statistics.table2.TableConverter
import app.statistics.table2.UnderOverTableProvider
import statistics.table.ScoreStandingsMapper
import app.stats.TableName

class LeagueStatisticsRepository : LeagueStatisticsSource {

    private val mapper = ScoreStandingsMapper

    companion object {
        private val defaultThresholds = listOf(3.5, 4.5)
    }

    /**
     * One provider per threshold: 3.5 and 4.5 give two providers, built once per repository.
     */
    private val thresholds = defaultThresholds.map(::UnderOverTableProvider)

    override val standings: RowConverter get() = mapper

    override fun groupProviders(statisticsResponse: LeagueStatisticsResponse): Map<TableName, List<TableConverter<LeagueStatisticsResponse>>> {
        return if (statisticsResponse.hasMultipleGroups()) {
            val groups: List<GroupResponse> = statisticsResponse.groups ?: emptyList()
            // A null group name becomes an empty-string key, so two unnamed groups collapse into
            // one entry and the later one wins.
            return groups.associate {
                TableName.Group(it.group ?: "") to getTableConverters(it.group)
            }
        } else {
            mapOf(
                TableName.Table to getTableConverters(),
                TableName.NumberOfSets to thresholds
            )
        }
    }
}
