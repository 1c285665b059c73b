package app.statistics.table2

import app.statistics.league.TaldeZoUtils
import app.stats.TableName
import cz.garrimex.sazkabet.statistics.remote.response.TaldeZoResponse
import sources.LeagueStatisticsSource
import statistics.table.OvertimeStandingsMapper

class TaldeZoParser : LeagueStatisticsSource {

    private val fallback: OvertimeStandingsMapper = OvertimeStandingsMapper

    override fun getTableConvertersByName(statisticsResponse: TaldeZoResponse): Map<TableName, List<TableConverter<TaldeZoResponse>>> {
        // A null group name becomes TableName.Group(""), and groups sharing a name keep only the
        // last one's converters.
        if (TaldeZoUtils.hasGroups(statisticsResponse)) {
            // one set of converters per named group
            return (statisticsResponse.groups ?: emptyList()).associate { group ->
                TableName.Group(group.group ?: "") to getTableConverters(group.group)
            }
        }
        // Without groups, one Overall entry holds the default converters.
        return mapOf(TableName.Table to getTableConverters())
    }

    override fun getFormat(): OvertimeStandingsMapper {
        return fallback
    }
}
