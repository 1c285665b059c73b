/*
 * Section header row of view type 0; two headers match by type only when their TitleType is equal.
 */
package search2

data class SearchTitleItem(
    val titleType: TitleType,
) : SearchItem {
    override val viewType: Int = 0

    override fun isSameItem(other: SearchItem): Boolean {
        return this == other
    }

    override fun isSameType(other: SearchItem): Boolean {
        return other is SearchTitleItem && this.titleType == other.titleType
    }
}
