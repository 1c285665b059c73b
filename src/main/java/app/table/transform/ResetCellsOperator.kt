/*
 * Replaces every cell in every row with a new BetBuilder slot built from that cell's outcome
 * alone, going row by row through mapOutcomes.
 */
package app.table.transform

import app.betting.outcome2.OutcomeSlot
import app.betting.outcome2.Outcomes
import app.betting.outcome2.OutcomesRow
import app.betting.outcome2.mapOutcomes

/**
 * Rebuilds each cell as an [OutcomeSlot.BetBuilder] around its outcome.
 */
internal class ResetCellsOperator: TableOperator {

    private fun resetCells(row: OutcomesRow): OutcomesRow =
        row.copy(
            outcomes = buildList(row.outcomes.size){
                // Cell count and order are kept, and the list is presized to the row's length.
                row.outcomes.forEach { add(OutcomeSlot.BetBuilder(it.outcome)) }
            }
        )

    override fun apply(input: Outcomes): Outcomes =
        input.mapOutcomes(::resetCells)
}
