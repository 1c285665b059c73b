package app.belbevex

/**
 * Header item for "Other sports" section
 */
data object BelbeVexOtherHeaderItem : BelbeVexItem {
    override val orderType: Int
        get() = TYPE

    override fun isSameKind(other: BelbeVexItem): Boolean {
        return other is BelbeVexOtherHeaderItem
    }

    override fun isContentEqual(other: BelbeVexItem): Boolean {
        // There is a single instance, so this is true exactly when isSameKind is true.
        return other == this
    }

    private const val TYPE = 3
}
