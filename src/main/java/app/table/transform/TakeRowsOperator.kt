package app.table.transform

import app.betting.outcome2.Outcomes
import app.betting.outcome2.OutcomesGrid

/**
 * Caps each grid at [take] outcomes; the overflow moves to the grid's
 * collapsibleRows and showMore is set to [showMoreButton].
 */
internal class TakeRowsOperator(
    private val take: Int,
    private val showMoreButton: Boolean,
) : TableOperator {

    /**
     * Example with take = 3 and row sizes [2, 2, 2]: prefix is [0, 2, 4, 6] and splitRowIdx is 2.
     * That gives cut = 1, so one row of 2 outcomes stays and two rows collapse.
     */
    private fun truncateRow(input: OutcomesGrid): OutcomesGrid {
        val rows = input.rows

        // Running totals of outcomes per row: [0, t1, t1+t2, ..., total].
        val prefix = buildList(rows.size + 1) {
            var acc = 0
            add(acc)
            rows.forEach { row ->
                acc += row.outcomes.size
                add(acc)
            }
        }

        // prefix[i] is the count after i rows, so index i means rows 0 until i together exceed the
        // cap. This is -1 when nothing exceeds it.
        val splitRowIdx = prefix.indexOfFirst { it > take }
        val totalOutcomes = prefix.last()

        return when {
            // The first row alone exceeds the cap: split the first row's
            // outcomes between rows and collapsibleRows; later rows collapse.
            splitRowIdx <= 1 && totalOutcomes > take -> {
                val first = rows.first()
                input.copy(
                    rows = listOf(first.copy(outcomes = first.outcomes.take(take))),
                    collapsible = listOf(first.copy(outcomes = first.outcomes.drop(take))) + rows.drop(1),
                    showMore = showMoreButton,
                )
            }
            // Cap reached partway through the row list: keep the prefix and
            // move the rest of the rows to collapsibleRows.
            splitRowIdx > 0 && totalOutcomes > take -> {
                // Dropping one more row than splitRowIdx keeps the visible outcome count at or
                // below take.
                val cut = splitRowIdx - 1
                input.copy(
                    rows = input.rows.take(cut),
                    collapsible = input.rows.drop(cut),
                    showMore = showMoreButton,
                )
            }
            // Already within the cap: leave as-is.
            else -> input
        }
    }

    /**
     * Each grid is capped on its own; the grids' order and count are unchanged.
     */
    override fun apply(input: Outcomes): Outcomes =
        input.copy(
            grids = input.grids.map(::truncateRow)
        )
}
