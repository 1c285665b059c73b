package app.belbevex

/**
 * Empty item shown when there are no topped items
 */
data object SportOrderToppedEmptyItem : SportOrderItem {
    override val orderType: Int
        get() = TYPE

    override fun isSameKind(other: SportOrderItem): Boolean {
        return other is SportOrderToppedEmptyItem
    }

    override fun isContentEqual(other: SportOrderItem): Boolean {
        // With one data object instance, content matches whenever the kind matches.
        return other == this
    }

    private const val TYPE = 2
}
