package app.table.transform

import app.betting3.CellType
import app.betting.outcome2.Outcomes
import app.betting.outcome2.OutcomesGrid

/**
 * Renames grid labels by cell type: the first grid whose first row has a
 * [CellType.HOME] cell takes [home] as its label, the first grid with a
 * [CellType.AWAY] cell takes [away]. Outcome names and ordering are untouched.
 */
internal class TeamSwapOperator(
    private val home: String,
    private val away: String,
) : TableOperator {

    /**
     * Returns -1 when no grid qualifies, and that index matches no grid. Only each grid's first
     * row is inspected.
     */
    private fun findRowIndex(input: Outcomes, subType: CellType): Int =
        input.grids.indexOfFirst { grid ->
            val row = grid.rows.firstOrNull() ?: return@indexOfFirst false
            if (row.outcomes.isEmpty()) return@indexOfFirst false
            row.outcomes.any { it.displayPrice == subType }
        }

    override fun apply(input: Outcomes): Outcomes {
        val homeIdx = findRowIndex(input, CellType.HOME)
        val awayIdx = findRowIndex(input, CellType.AWAY)
        return input.copy(
            grids = input.grids.mapIndexed { index, grid ->
                when(index){
                    // If both lookups hit the same grid, the home label wins because this branch
                    // is checked first.
                    homeIdx -> grid.copy(label = home)
                    awayIdx -> grid.copy(label = away)
                    else -> grid
                }
            }
        )
    }
}
