/*
 * Section header row, view type 1, for one of three league groups, with a collapsed flag.
 */
package app.league.list

data class LeaguesHeaderItem(
    val headerType: HeaderType,
    private val collapsed: Boolean
) : ListItem {

    val isCollapsed get() = collapsed
    override val viewType: Int = 1

    override fun isSameContent(other: ListItem) = other == this

    /**
     * Matched by header type alone, so a collapse toggle counts as a content change.
     */
    override fun isSameItem(other: ListItem): Boolean =
        other is LeaguesHeaderItem && headerType == other.headerType

    sealed interface HeaderType {
        data object Top : HeaderType
        data object Favourites : HeaderType
        data object Other : HeaderType
    }
}
