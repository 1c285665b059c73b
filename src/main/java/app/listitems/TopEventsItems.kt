package app.listitems

import eventitems.EventItem

/**
 * Represents a section of the list displaying the top events
 * */
data class TopEventsItems(
    val events: List<EventItem>,
    val selectedIndex: Int,
) : ListItem {

    override val viewType: Int = 3

    override fun isSameKind(other: ListItem): Boolean {
        return other is TopEventsItems
    }

    override fun isContentEqual(other: ListItem): Boolean {
        // Equality includes selectedIndex, so a selection change alone makes the content differ.
        return other == this
    }

}
