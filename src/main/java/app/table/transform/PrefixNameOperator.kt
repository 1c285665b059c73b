/*
 * Applies one fixed name to every cell of every row, row by row through mapOutcomes, keeping each
 * row's other fields.
 */
package app.table.transform

import app.betting.outcome2.Outcomes
import app.betting.outcome2.OutcomesRow
import app.betting.outcome2.mapOutcomes

/** Applies [name] to every cell through the cell's `withName`. */
internal class PrefixNameOperator(private val name: String) : TableOperator {

    /**
     * Cell count and order stay the same; only each cell is replaced.
     */
    private fun prefixCells(row: OutcomesRow): OutcomesRow =
        row.copy(
            outcomes = row.outcomes.map {
                it.withName(name)
            }
        )

    override fun apply(input: Outcomes) =
        input.mapOutcomes(::prefixCells)
}
