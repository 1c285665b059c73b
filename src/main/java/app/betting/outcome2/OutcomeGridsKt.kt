package app.betting.outcome2

/**
 * Returns a copy in which every row of every grid is passed through [conversion].
 */
fun Outcomes.mapOutcomes(conversion: (OutcomesRow) -> OutcomesRow): Outcomes =
    copy(grids = grids.map { it.copy(rows = it.rows.map(conversion)) })

/**
 * Returns a copy in which the rows of each grid are replaced by the result of [conversion].
 */
fun Outcomes.mapRows(conversion: (List<OutcomesRow>) -> List<OutcomesRow>): Outcomes =
    copy(grids = grids.map { it.copy(rows = conversion(it.rows)) })

/**
 * Method which returns the outcome slot for the given id, or null if there is none.
 */
fun Outcomes.findOutcome(id: String?): OutcomeSlot? {
    // Only the plain rows of each grid are searched; collapsibleRows are not.
    val allRows = grids.flatMap { it.rows }

    val allOutcomes = allRows.flatMap { it.outcomes }

    // Grids and rows are scanned in order, so the first slot with a matching id wins when ids
    // repeat.
    return allOutcomes.firstOrNull { it.id == id }
}

/**
 * Method to select outcome for the given id; every other outcome is deselected.
 */
fun Outcomes.selectOutcome(outcomeId: String?): Outcomes =
    copy(
        grids = grids.map { grid ->
            val rows = grid.rows.map { row ->
                row.copy(outcomes = row.outcomes.map { o -> o.withSelected(outcomeId == o.id) })
            }

            // Collapsible rows get the same selection pass, so no slot in either list keeps a
            // stale selected state.
            val collapsibleRows = grid.collapsible.map { row ->
                row.copy(outcomes = row.outcomes.map { o -> o.withSelected(outcomeId == o.id) })
            }

            grid.copy(
                rows = rows,
                collapsible = collapsibleRows
            )
        }
    )
