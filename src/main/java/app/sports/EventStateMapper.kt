/*
 * Maps event-scope names to EventScope values and back through one lookup table, in which null
 * maps to null.
 */
package app.sports

import app.galnetix.EventScope

class EventStateMapper {

    private val eventStatesByName: Map<String?, EventScope?> = mapOf(
        "LIVE_EVENT" to EventScope.LIVE_EVENT,
        "OPEN_EVENT" to EventScope.OPEN_EVENT,
        "ALL" to EventScope.ALL,
        null to null
    )

    fun findEventState(value: String?): EventScope? {
        return eventStatesByName[value]
    }

    fun nameOf(value: EventScope?): String? {
        // Searches the entries in order; a scope not in the table yields null, and a null scope
        // returns the null key.
        return eventStatesByName.entries.find { it.value == value }?.key
    }

}
