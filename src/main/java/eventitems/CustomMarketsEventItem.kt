/*
 * List row holding the selectable custom markets. Any two such rows count as the same item, so
 * they differ only by content.
 */
package eventitems

data class CustomMarketsEventItem(val customMarkets: List<SelectableCustomMarket>) : EventItem {
    override val viewType: Int = 7
    override fun isContentSame(other: EventItem): Boolean {
        return other == this
    }

    override fun isSameItem(other: EventItem): Boolean {
        return other is CustomMarketsEventItem
    }
}
