package app.statistics.table2

import app.stats.StatsFilter
import app.stats.Table
import cz.garrimex.sazkabet.statistics.remote.response.TaldeZoResponse

class CompositeTable(val tableType: StatsFilter, private val subTableConverters: List<TableConverter<TaldeZoResponse>>) : TableConverter<TaldeZoResponse> {

    override fun convert(statisticsResponse: TaldeZoResponse): Table? {
        // Sub-converters returning null are skipped; if none yields a table, the composite is
        // null.
        val subTables = subTableConverters.mapNotNull { it.convert(statisticsResponse) }
        return Table(
                type = tableType,
                subTables = subTables
        ).takeIf { subTables.isNotEmpty() }
    }
}
