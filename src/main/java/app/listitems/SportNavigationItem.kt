/*
 * Single navigation section of the list: any two instances are the same kind, and content differs
 * when the navigation list or scroll flag changes.
 */
package app.listitems

import app.category.NavigationItem

/**
 * Represents the sport navigation section
 * */
data class SportNavigationItem(
    val navigation: List<NavigationItem>,
    val shouldScrollToStart: Boolean
) : ListItem {
    private var currentIndex = 0

    override val viewType: Int
        get() = currentIndex

    override fun isSameKind(other: ListItem): Boolean {
        return other is SportNavigationItem
    }

    override fun isContentEqual(other: ListItem): Boolean {
        return other == this
    }
}
