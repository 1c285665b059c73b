/*
 * Builds the goalscorers table, whose type is fixed to Shooters. It is made of a header row
 * followed by one row per goalscorer, converted in order.
 */
package app.statistics.table2

import app.stats.ChartRow.DecoratedRow
import app.stats.ChartRow.UndecoratedRow
import app.stats.StatsFilter
import app.stats.Table
import cz.garrimex.sazkabet.statistics.remote.response.GoalscorerResponse
import cz.garrimex.sazkabet.statistics.remote.response.LeagueStatisticsResponse

class ListTable(private val headerConverter: () -> UndecoratedRow, private val rowConverter: (GoalscorerResponse) -> DecoratedRow) : TableConverter<LeagueStatisticsResponse> {

    val tableType: StatsFilter

    init {
        tableType = StatsFilter.Shooters
    }

    override fun convert(statisticsResponse: LeagueStatisticsResponse): Table? {
        // The rows are built even when goalscorers is null or empty, but the takeIf below then
        // discards the table and returns null.
        val rows = listOf(headerConverter()) + (statisticsResponse.goalscorers ?: emptyList()).map(rowConverter)
        return Table(
                type = tableType,
                rows = rows
        ).takeIf { (statisticsResponse.goalscorers ?: emptyList()).isNotEmpty() }
    }
}
