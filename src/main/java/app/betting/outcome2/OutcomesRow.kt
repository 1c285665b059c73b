/*
 * One row of outcome slots, with an optional fixed column count.
 */
package app.betting.outcome2

data class OutcomesRow(
    val outcomes: List<OutcomeSlot>,
    val numberOfColumns: Int? = null,
) {
    val columnCount: Int =
        numberOfColumns ?: outcomes.size

    /**
     * An empty row also gives true, since all holds vacuously.
     */
    val hasOnlyRealOutcomes: Boolean =
        outcomes.all { it is OutcomeSlot.BetBuilder }

    val isOutcomesEmpty: Boolean =
        outcomes.isEmpty()
}
