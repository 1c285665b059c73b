package outcomes

import app.betting.outcome2.Outcomes

/**
 * A list row that shows an event's outcomes.
 */
interface OutcomesHolder {
    fun bindOutcomes(outcomes: Outcomes?, eventId: String)
}
