/*
 * Combines visible and collapsible outcome rows into one grid, deriving a single flattened slot
 * list, an id summary and the show-more state.
 */
package app.betting.outcome2

data class OutcomesGrid(
    val rows: List<OutcomesRow>,
    val collapsible: List<OutcomesRow> = emptyList(),
    val label: String? = null,
    val showMore: Boolean = false
){

    val outcomes: List<OutcomeSlot> =
        (rows + collapsible).flatMap { it.outcomes }

    /**
     * Slot ids joined by dashes, visible rows first; ids a, b, c give "a-b-c".
     */
    val summary: String =
        outcomes.joinToString("-") {
            it.id
        }

    val isOutcomesEmpty: Boolean =
        outcomes.isEmpty()

    val showMoreVisible: Boolean =
        showMore && collapsible.isNotEmpty()

    val collapsibleCount: Int =
        collapsible.flatMap { it.outcomes }.size
}
