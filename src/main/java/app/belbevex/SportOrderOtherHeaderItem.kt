/*
 * Singleton header row for the other-sports section; it always reports order type 3 and matches
 * only itself when lists are compared.
 */
package app.belbevex

/**
 * Header item for "Other sports" section
 */
data object SportOrderOtherHeaderItem : SportOrderItem {
    override val orderType: Int
        get() = TYPE

    override fun isSameKind(other: SportOrderItem): Boolean {
        return other is SportOrderOtherHeaderItem
    }

    override fun isContentEqual(other: SportOrderItem): Boolean {
        return other == this
    }

    private const val TYPE = 3
}
