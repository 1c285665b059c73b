package league.statistics

import statisticsource.TaldeZoSource
import app.statistics.league.hasMultipleGroups
import app.statistics.table2.TableConverter
import app.stats.TableName
import app.stats.TableWrapper
import cz.garrimex.sazkabet.statistics.remote.response.TaldeZoResponse
import statistics.table.BasicStandingsMapper

class TaldeZoMapper : TaldeZoSource {

    override val dispatcher: BasicStandingsMapper = BasicStandingsMapper

    override fun getGroups(
        title: String?
    ): List<TableConverter<TaldeZoResponse>> {
        val convertersFilteredByTitle = super.getGroups(title)
        return convertersFilteredByTitle
    }

    override fun mapGroups(
        statisticsResponse: TaldeZoResponse
    ): Map<TableName, List<TableConverter<TaldeZoResponse>>> {
        // Each group gets an entry keyed by its name, with a null name read as empty; associate
        // keeps only the last of groups sharing a name.
        if (statisticsResponse.hasMultipleGroups()) {
            return statisticsResponse.groups
                .orEmpty()
                .associate { group ->
                    TableName.Group(group.group.orEmpty()) to getGroups(group.group)
                }
        } else {
            // A single table goes under TableName.Table, using the default title that
            // getGroups declares.
            val convertersForGroup = getGroups()
            return mapOf(TableName.Table to convertersForGroup)
        }
    }

    override fun getSeasonIds(): List<Int> {
        return super.getSeasonIds()
    }

    override fun getRounds(response: TaldeZoResponse): List<TableWrapper> {
        return super.getRounds(response)
    }
}
