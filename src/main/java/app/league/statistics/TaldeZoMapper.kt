package app.league.statistics

import app.statistics.league.hasMultipleGroups
import app.statistics.table2.TableConverter
import app.stats.TableName
import app.stats.TableWrapper
import cz.garrimex.sazkabet.statistics.remote.response.TaldeZoResponse
import statistics.table.BasicStandingsMapper

class TaldeZoMapper : TaldeZoSource {
    private val emptyState = BasicStandingsMapper

    override fun getGroupMatches(group: String?): List<TableConverter<TaldeZoResponse>> {
        return super.getGroupMatches(group)
    }

    override fun groupResultsByGroup(input: TaldeZoResponse): Map<TableName, List<TableConverter<TaldeZoResponse>>> {
        return if (hasMultipleGroups(input)) {
            // A group with a null name is keyed by an empty name, and associate keeps only the
            // last group for any repeated name.
            input.groups.orEmpty().associate { response ->
                TableName.Group(response.group.orEmpty()) to getGroupMatches(
                    response.group
                )
            }
        } else {
            // Single-group input gets one entry under the shared table key, leaving the group to
            // the default argument.
            mapOf(TableName.Table to getGroupMatches())
        }
    }

    override fun getRowIndexes(): List<Int> = super.getRowIndexes()


    override fun getRankings(response: TaldeZoResponse): List<TableWrapper> = super.getRankings(response)
    /**
     * Returns the same instance on every call.
     */
    override fun getEmptyState(): BasicStandingsMapper = emptyState
}
