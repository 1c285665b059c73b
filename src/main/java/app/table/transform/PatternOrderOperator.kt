package app.table.transform

import app.betting3.CellType
import app.betting.outcome2.OutcomeSlot
import app.betting.outcome2.Outcomes
import app.betting.outcome2.OutcomesRow
import app.betting.outcome2.mapOutcomes

/**
 * Reorders each row's cells to match the cell types declared in [pattern].
 * Any cell not matching the pattern is dropped; missing slots are filled
 * with [OutcomeSlot.EmptySpace].
 */
internal class PatternOrderOperator(
    private val pattern: List<String>,
) : TableOperator {

    /**
     * Every output row has exactly pattern.size cells. If a row has two cells of one type, only
     * the first is kept. A type repeated in the pattern repeats that same cell.
     */
    private fun reorderCells(row: OutcomesRow): OutcomesRow =
        row.copy(outcomes = buildList {
            pattern.forEach { subType ->
                add(
                    row.outcomes
                        .firstOrNull { it.displayPrice?.rawValue == subType }
                        ?: OutcomeSlot.EmptySpace
                )
            }
        })

    override fun apply(input: Outcomes): Outcomes {
        if (input.grids.isEmpty()) return input
        // Grids whose cells are all UNKNOWN are never reordered. Otherwise every row of every grid
        // is rebuilt to the pattern.
        val shouldOrder = input.grids.any { grid ->
            val column = grid.outcomes
            column.isNotEmpty() && column.any { it.displayPrice != CellType.UNKNOWN }
        }
        // only reorder when some grid has a cell of a known type
        if (!shouldOrder) return input
        return input.mapOutcomes(::reorderCells)
    }
}
