package app.table.transform

import app.betting.outcome2.Outcomes
import app.betting.outcome2.OutcomesGrid

/** Reorders grids to match the order in which row cell types appear in [pattern]. */
internal class SortByPatternOperator(
    private val pattern: List<String>,
) : TableOperator {

    /**
     * Each grid needs at least one row, because rows.last() throws on an empty list. Unmatched
     * types get -1 and sort first. sortedWith is stable, so ties keep their input order.
     */
    override fun apply(input: Outcomes) =
        input.copy(
            grids = input.grids.sortedWith { left, right ->
                fun OutcomesGrid.patternIndex(): Int =
                    pattern.indexOf(rows.last().outcomes.firstOrNull()?.displayPrice?.rawValue)

                compareValues(
                    left.patternIndex(), right.patternIndex()
                )
            },
        )
}
