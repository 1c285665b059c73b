/*
 * A market-list entry for a start-time filter and its selection state, with index 0; entries match
 * by filter alone, so selection changes keep the same item but break equality.
 */
package app.filter2

import app.galnetix.StartTimeRange

data class FilterItem(val filter: StartTimeRange, val isSelected: Boolean) : MarketItem {

    override val index: Int = 0

    override fun isEqualTo(other: MarketItem): Boolean = this == other
    override fun isSameType(other: MarketItem): Boolean = other is FilterItem && this.filter == other.filter
}
