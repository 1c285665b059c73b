/*
 * Picks one of three per-row cell sorts for an ordering transformation. Each sort operator hands a
 * row function to mapOutcomes, and that function rebuilds the row with its cells sorted by a
 * comparator on index, decimalOdds or amount. Only the order of cells within a row changes; grids
 * and rows keep their order.
 */
package app.table.transform

import app.betting.outcome2.OutcomeSlot
import app.betting.outcome2.Outcomes
import app.betting.outcome2.OutcomesRow
import app.betting.outcome2.mapOutcomes
import ralrorel.Transformation.OrderingTransformation
import ralrorel.Transformation.OrderingTransformation.DisplayOrder
import ralrorel.Transformation.OrderingTransformation.Handicap
import ralrorel.Transformation.OrderingTransformation.Odds

object SortOrderFactory {

    fun create(transformation: OrderingTransformation): TableOperator =
        when (transformation) {
            // DisplayOrder sorts by index.
            DisplayOrder -> SortByFirstKeyOperator()
            // Handicap sorts by decimalOdds.
            Handicap -> SortBySecondKeyOperator()
            // Odds sorts by amount.
            Odds -> SortByThirdKeyOperator()
        }

    class SortByFirstKeyOperator : TableOperator {
        /**
         * A new row function is created on each call, and neither it nor its comparator holds
         * state.
         */
        override fun apply(input: Outcomes) =
            input.mapOutcomes(SortRowCellsByFirstKey())
    }

    class SortRowCellsByFirstKey : (OutcomesRow) -> OutcomesRow {
        /**
         * sortedWith is stable, so cells with equal indexes keep their original relative order,
         * e.g. two cells with index 2 stay as they were.
         */
        override fun invoke(row: OutcomesRow) =
            row.copy(outcomes = row.outcomes.sortedWith(FirstKeyComparator()))
    }

    class FirstKeyComparator : Comparator<OutcomeSlot> {
        /**
         * compareValues treats null as smaller than any value, so a cell with a null key sorts
         * before all cells with a key.
         */
        override fun compare(a: OutcomeSlot, b: OutcomeSlot) =
            compareValues(a.index, b.index)
    }

    class SortBySecondKeyOperator : TableOperator {
        override fun apply(input: Outcomes) =
            input.mapOutcomes(SortRowCellsBySecondKey())
    }

    class SortRowCellsBySecondKey : (OutcomesRow) -> OutcomesRow {
        /**
         * Returns a new sorted list; the row's original cell list is not reordered in place.
         */
        override fun invoke(row: OutcomesRow) =
            row.copy(outcomes = row.outcomes.sortedWith(SecondKeyComparator()))
    }

    class SecondKeyComparator : Comparator<OutcomeSlot> {
        override fun compare(a: OutcomeSlot, b: OutcomeSlot) =
            compareValues(a.decimalOdds, b.decimalOdds)
    }

    class SortByThirdKeyOperator : TableOperator {
        override fun apply(input: Outcomes) =
            input.mapOutcomes(SortRowCellsByThirdKey())
    }

    class SortRowCellsByThirdKey : (OutcomesRow) -> OutcomesRow {
        override fun invoke(row: OutcomesRow) =
            row.copy(outcomes = row.outcomes.sortedWith(ThirdKeyComparator()))
    }

    class ThirdKeyComparator : Comparator<OutcomeSlot> {
        /**
         * Same rule as the other comparators: ascending order, with a null amount placed first.
         */
        override fun compare(a: OutcomeSlot, b: OutcomeSlot) =
            compareValues(a.amount, b.amount)
    }
}
