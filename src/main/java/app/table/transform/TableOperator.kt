package app.table.transform

import app.betting.outcome2.Outcomes

/**
 * A single transformation step on a table of outcomes.
 * Each operator takes the current [Outcomes] and returns a new [Outcomes].
 */
interface TableOperator {
    /**
     * Implementations here return copies and leave input unchanged.
     */
    fun apply(input: Outcomes): Outcomes
}
