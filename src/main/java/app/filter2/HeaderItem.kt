/*
 * The single market-list header entry, with index 1; it matches only itself.
 */
package app.filter2

object HeaderItem : MarketItem {

    override val index: Int

    override fun isEqualTo(other: MarketItem): Boolean = isSameType(other)
    override fun isSameType(other: MarketItem): Boolean = other is HeaderItem

    init {
        index = 1
    }
}
