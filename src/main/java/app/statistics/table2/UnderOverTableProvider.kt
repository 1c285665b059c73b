/*
 * Builds the statistics table for a single under/over goals line given by the constructor's value,
 * taking rows only from groups whose type is UNDER_OVER. The header and each converted row list
 * their cells in the same order and spans: rank, team across 6, over, under, then average across
 * 2.
 */
package app.statistics.table2

import velderio.codes.MarketType
import cz.garrimex.sazkabet.statistics.remote.response.RowResponse
import app.stats.Cell
import app.stats.ChartRow
import app.stats.HorizontalAlignment
import app.stats.StatColumn
import app.stats.StatsFilter

class UnderOverTableProvider(
    value: Double
) : BaseTable(
    tableType = StatsFilter.NumberOfGoals(value),
    groupSelector = { it.groupType == MarketType.UNDER_OVER },
    rowConverter = object : RowConverter {
        override fun convertRow(row: RowResponse): ChartRow.DecoratedRow {
            // Matches with exact Double equality, so a table built for 2.5 uses only the entry
            // whose hcp is 2.5; with no match, both count cells show 0.
            val underOverData = row.underOver?.firstOrNull {
                it?.hcp == value
            }
            return ChartRow.DecoratedRow(
                cells = listOf(
                    Cell.RankCell(value = row.rank),
                    Cell.TeamNameCell(value = row.team, spanCount = 6),
                    Cell.IntValueCell(value = underOverData?.o ?: 0),
                    Cell.IntValueCell(value = underOverData?.u ?: 0),
                    Cell.DecimalValueCell(value = row.avg ?: 0.0, spanCount = 2),
                )
            )
        }

        override fun getHeader(): ChartRow.UndecoratedRow {
            return ChartRow.UndecoratedRow(
                cells = listOf(
                    Cell.HeaderCell(StatColumn.RANK, spanCount = 1),
                    Cell.HeaderCell(
                        StatColumn.TEAM,
                        spanCount = 6,
                        textAlignment = HorizontalAlignment.LEFT
                    ),
                    Cell.HeaderCell(StatColumn.OVER),
                    Cell.HeaderCell(StatColumn.UNDER),
                    Cell.HeaderCell(StatColumn.AVERAGE, spanCount = 2)
                )
            )
        }
    }
) {
    private companion object
}
