/*
 * Reorders the rows in each list from mapRows by where the rawValue of the first outcome's
 * displayPrice sits in pattern.
 */
package app.table.transform

import app.betting.outcome2.Outcomes
import app.betting.outcome2.OutcomesRow
import app.betting.outcome2.mapRows

internal class PatternSorter(private val pattern: List<String>) : TableOperator {

    override fun apply(input: Outcomes): Outcomes {
        return input.mapRows { rows -> sortRows(rows) }
    }

    private fun sortRows(rows: List<OutcomesRow>): List<OutcomesRow> {
        return rows.sortedWith(PatternComparator(this))
    }

    // Orders rows by the position of their first outcome's value in the pattern
    private class PatternComparator(
        private val sorter: PatternSorter
    ) : Comparator<OutcomesRow> {

        override fun compare(
            firstRow: OutcomesRow,
            secondRow: OutcomesRow
        ): Int {
            // indexOf gives -1 for an empty row or a value missing from pattern, so such rows come
            // first; with pattern ["2","1"], rows starting "1","X","2" end as X, 2, 1, and ties
            // keep their order.
            val first = sorter.pattern.indexOf(firstRow.outcomes.firstOrNull()?.displayPrice?.rawValue)
            val second = sorter.pattern.indexOf(secondRow.outcomes.firstOrNull()?.displayPrice?.rawValue)
            return compareValues(first, second)
        }
    }
}
