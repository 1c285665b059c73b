package app.filter2

interface MarketItem {
    val index: Int
    /**
     * Checks whether this MarketItem should be considered the same as [other]
     */
    fun isEqualTo(other: MarketItem): Boolean
    /**
     * Default returns null unless an implementation overrides it.
     */
    fun resolve(other: MarketItem): Any? = null
    /**
     * Do this & [other] represent the same item?
     */
    fun isSameType(other: MarketItem): Boolean
}
