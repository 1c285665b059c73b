/*
 * Search row of view type 3 that holds a list of recent search strings.
 */
package search2

data class RecentSearchItem(
    val recentSearches: List<String>,
) : SearchItem {
    private val VIEW_TYPE: Int = 3

    override fun isSameItem(other: SearchItem): Boolean {
        return this == other
    }

    override val viewType: Int
        get() = VIEW_TYPE

    /**
     * Any two recent-search rows match here, while isSameItem also needs the two lists to be
     * equal.
     */
    override fun isSameType(other: SearchItem): Boolean {
        return other is RecentSearchItem
    }
}
