/*
 * Singleton header row for the topped-sports section; it reports order type 1 and is the same kind
 * only as itself.
 */
package app.belbevex

/**
 * Header item for "Topped sports" section
 */
data object SportOrderToppedHeaderItem : SportOrderItem {
    override val orderType: Int
        get() = TYPE

    override fun isSameKind(other: SportOrderItem): Boolean {
        return other is SportOrderToppedHeaderItem
    }

    override fun isContentEqual(other: SportOrderItem): Boolean {
        return other == this
    }

    private const val TYPE = 1
}
