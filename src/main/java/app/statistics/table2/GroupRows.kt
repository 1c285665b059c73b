/*
 * Builds one legend row per distinct non-null xRank, in first-seen order.
 */
package app.statistics.table2

import app.stats.ChartRow.LegendRow
import cz.garrimex.sazkabet.statistics.remote.response.GroupResponse

fun GroupResponse.toRowItems(): List<LegendRow> = rows
        .mapNotNull { it.xRank }
        .distinct()
        .map { LegendRow(it) }
