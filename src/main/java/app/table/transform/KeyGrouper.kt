/*
 * Rebuilds each row list from mapRows by merging all its outcomes, then making one row per
 * distinct displayPrice, ordered by where each price first appears.
 */
package app.table.transform

import app.betting.outcome2.Outcomes
import app.betting.outcome2.OutcomesRow
import app.betting.outcome2.mapRows

internal class KeyGrouper : TableOperator {

    override fun apply(input: Outcomes): Outcomes {
        return input.mapRows { rows -> groupRowsByKey(rows) }
    }

    private fun groupRowsByKey(rows: List<OutcomesRow>): List<OutcomesRow> {
        return rows.map { it.outcomes }
            .flatten()
            .groupBy { it.displayPrice }
            .values
            .toList()
            .map { OutcomesRow(it) }
    }
}
