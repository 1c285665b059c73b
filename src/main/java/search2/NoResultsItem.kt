/*
 * Singleton search row with view type 4; being one object, it matches only itself in both item and
 * type checks.
 */
package search2

data object NoResultsItem : SearchItem {
    private val VIEW_TYPE: Int = 4

    override fun isSameItem(other: SearchItem): Boolean {
        return this == other
    }

    override val viewType: Int
        get() = VIEW_TYPE

    override fun isSameType(other: SearchItem): Boolean {
        return other is NoResultsItem
    }
}
