package outcomes

import app.betting.outcome2.Outcomes

/**
 * A pager page that shows an event's outcomes.
 */
interface EventOutcomesHolder {
    fun bindEventOutcomes(outcomes: Outcomes?, eventId: String)
}
