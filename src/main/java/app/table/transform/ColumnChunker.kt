/*
 * Regroups the outcomes in each row list that mapRows hands over into rows of columnSize, keeping
 * their original order.
 */
package app.table.transform

import app.betting.outcome2.Outcomes
import app.betting.outcome2.OutcomesRow
import app.betting.outcome2.mapRows

internal class ColumnChunker(private val columnSize: Int) : TableOperator {

    override fun apply(input: Outcomes): Outcomes {
        return input.mapRows { rows -> chunkRows(rows) }
    }

    private fun chunkRows(rows: List<OutcomesRow>): List<OutcomesRow> {
        // All rows are flattened first, so 7 outcomes with columnSize 3 become rows of 3, 3 and 1.
        return rows.map { it.outcomes }
            .flatten()
            .chunked(columnSize)
            .map {
                OutcomesRow(it, columnSize)
            }
    }
}
