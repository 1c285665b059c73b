package eventitems

data class SportChipsItem(
    val sportChips: List<SportChip>
) : EventItem {
    override val span: Int = 6

    override fun isSameContent(other: EventItem): Boolean {
        return other == this
    }

    /**
     * Every SportChipsItem matches any other; differing chips register only as changed content.
     */
    override fun isSameItem(other: EventItem): Boolean {
        return other is SportChipsItem
    }
}
