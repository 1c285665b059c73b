/*
 * Holds one betting market of an event with its outcomes as an immutable value whose equality,
 * hash and text cover all eight constructor properties, like a data class would, but without copy
 * or component functions.
 */
package app.betting.outcome2

import app.betting3.GroupCode

class Market(
    val id: String,
    val name: String,
    val groupCode: GroupCode?,
    val sortCode: String?,
    val eventId: String,
    val active: Boolean,
    val outcomes: Outcomes,
    val isFavourite: Boolean = false
) {
    /**
     * Two markets are equal only when every property matches, including the favourite flag and the
     * outcomes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Market) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (groupCode != other.groupCode) return false
        if (sortCode != other.sortCode) return false
        if (eventId != other.eventId) return false
        if (active != other.active) return false
        if (outcomes != other.outcomes) return false
        if (isFavourite != other.isFavourite) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        // Nullable values use Kotlin's null-safe hashCode, so a null code adds 0.
        result = 31 * result + groupCode.hashCode()
        result = 31 * result + sortCode.hashCode()
        result = 31 * result + eventId.hashCode()
        result = 31 * result + active.hashCode()
        result = 31 * result + outcomes.hashCode()
        result = 31 * result + isFavourite.hashCode()
        return result
    }

    override fun toString(): String {
        return "Market(id=$id, name=$name, groupCode=$groupCode, sortCode=$sortCode, eventId=$eventId, active=$active, outcomes=$outcomes, isFavourite=$isFavourite)"
    }
}
