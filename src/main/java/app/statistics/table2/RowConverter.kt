/*
 * Defines the rows BaseTable needs to build a table. getHeader gives the first row, convertRow
 * gives one row per group row, and convertGroup gives the trailing legend rows, which are empty by
 * default.
 */
package app.statistics.table2

import app.stats.ChartRow.DecoratedRow
import app.stats.ChartRow.LegendRow
import app.stats.ChartRow.UndecoratedRow
import cz.garrimex.sazkabet.statistics.remote.response.GroupResponse
import cz.garrimex.sazkabet.statistics.remote.response.RowResponse

interface RowConverter {
    fun getHeader(): UndecoratedRow
    fun convertGroup(group: GroupResponse): List<LegendRow> = emptyList()
    fun convertRow(rowResponse: RowResponse): DecoratedRow
}
