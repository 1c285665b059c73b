/*
 * Builds the match statistics table map. The shared tables from buildStatisticsTable are added
 * first, and a NumberOfSets entry is then added with one under/over section for each default line
 * value.
 */
package statistics.match

import app.stats.TableName
import app.statistics.table2.TableConverter
import cz.garrimex.sazkabet.statistics.remote.response.MatchStatisticsResponse
import statistics.sections.UnderOverSection
import statistics.sections.buildStatisticsTable
import statistics4.StatisticsMapper

class MatchStatisticsMapper : StatisticsMapper {

    override fun groupProviders(
        statisticsResponse: MatchStatisticsResponse,
    ): Map<TableName, List<TableConverter<MatchStatisticsResponse>>> {
        return buildMap {
            putAll(buildStatisticsTable(statisticsResponse))
            // This runs after putAll, so it replaces any NumberOfSets entry from the shared
            // builder; with 3.5 and 4.5 it yields two sections.
            this[TableName.NumberOfSets] = defaultLineValues.map(::UnderOverSection)
        }
    }
}
