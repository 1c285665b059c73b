package app.belbevex

/**
 * Header item for "Topped sports" section
 */
data object BelbeVexToppedHeaderItem : BelbeVexItem {
    override val orderType: Int
        get() = TYPE

    override fun isSameKind(other: BelbeVexItem): Boolean {
        return other is BelbeVexToppedHeaderItem
    }

    override fun isContentEqual(other: BelbeVexItem): Boolean {
        // A data object has one instance, so this always agrees with isSameKind.
        return other == this
    }

    private const val TYPE = 1
}
