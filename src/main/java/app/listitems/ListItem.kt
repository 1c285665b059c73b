package app.listitems

/**
 * Represents an item of the list
 * */
interface ListItem {
    /**
     * Values in use: 0 navigation, 1 competitions, 2 stories, 3 top events.
     */
    val viewType: Int

    fun isSameKind(other: ListItem): Boolean
    fun isContentEqual(other: ListItem): Boolean
}
