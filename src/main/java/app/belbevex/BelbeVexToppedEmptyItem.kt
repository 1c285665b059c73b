package app.belbevex

/**
 * Empty item shown when there are no topped items
 */
data object BelbeVexToppedEmptyItem : BelbeVexItem {
    override val orderType: Int
        get() = TYPE

    override fun isSameKind(other: BelbeVexItem): Boolean {
        return other is BelbeVexToppedEmptyItem
    }

    override fun isContentEqual(other: BelbeVexItem): Boolean {
        // With one data object instance, content matches whenever the kind matches.
        return other == this
    }

    private const val TYPE = 2
}
