/*
 * Rebuilds each row list from mapRows by merging all its outcomes, then making one row per
 * distinct decimalOdds value, ordered by where each value first appears.
 */
package app.table.transform

import app.betting.outcome2.Outcomes
import app.betting.outcome2.OutcomesRow
import app.betting.outcome2.mapRows

internal class ValueGrouper : TableOperator {

    override fun apply(input: Outcomes): Outcomes {
        return input.mapRows { rows -> groupRowsByValue(rows) }
    }

    private fun groupRowsByValue(rows: List<OutcomesRow>): List<OutcomesRow> {
        return rows.map { it.outcomes }
            .flatten()
            .groupBy { it.decimalOdds }
            .values
            .toList()
            .map { OutcomesRow(it) }
    }
}
