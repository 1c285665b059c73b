package app.table.transform

import app.betting.outcome2.OutcomeSlot
import app.betting.outcome2.Outcomes
import app.betting.outcome2.OutcomesRow
import app.betting.outcome2.mapOutcomes

/**
 * Converts each cell of the row to an [OutcomeSlot.VerticalLabeled], using the cell's
 * outcome name as the label.
 */
internal class LabelCellsOperator : TableOperator {

    /**
     * Any existing slot type is replaced. The cell count and order are kept.
     */
    private fun labelCells(row: OutcomesRow): OutcomesRow =
        row.copy(
            outcomes = buildList(row.outcomes.size) {
                row.outcomes.forEach {
                    add(
                        OutcomeSlot.VerticalLabeled(
                            label = it.outcome.name,
                            outcome = it.outcome,
                        )
                    )
                }
            }
        )

    /**
     * Applied to every row of every grid through mapOutcomes.
     */
    override fun apply(input: Outcomes) =
        input.mapOutcomes(::labelCells)
}
