package app.table.transform

import app.betting.outcome2.Outcomes
import app.betting.outcome2.OutcomesGrid
import app.betting.outcome2.OutcomesRow

//Flattens the outcomes of all grids, then puts each displayPrice group into its own single-row grid
internal class FlattenRegrouper : TableOperator {

    override fun apply(input: Outcomes): Outcomes {
        // Only grids is replaced and the other fields are copied; the input rows are lost and
        // groups follow the first appearance of each displayPrice.
        return input.copy(
            grids = input.grids.flatMap { it.outcomes }
                .groupBy { it.displayPrice }
                .values.map { list ->
                    OutcomesGrid(listOf(OutcomesRow(list)))
                }
        )
    }
}
