/*
 * A named custom-filter entry in a market list; its index is always 2, and two entries match when
 * their names are equal.
 */
package app.filter2

data class CustomMarketFilterItem(val name: String) : MarketItem {
    override val index: Int

    init {
        index = 2
    }

    override fun isEqualTo(other: MarketItem): Boolean = this == other
    override fun isSameType(other: MarketItem): Boolean = other is CustomMarketFilterItem && this.name == other.name
}
