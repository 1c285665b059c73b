/*
 * Singleton spacer row, view type 2; with no data, content equality reduces to item identity.
 */
package app.league.list

object SpacerItem : ListItem {

    private const val VIEW_TYPE = 2
    override val viewType: Int
        get() = VIEW_TYPE

    override fun isSameContent(other: ListItem) = isSameItem(other)

    override fun isSameItem(other: ListItem) = other is SpacerItem
}
