/*
 * Single row holding all sport chips; any two such rows count as the same item.
 */
package eventitems

data class SportChipsItem(
    val sportChips: List<SportChip>
) : EventItem {
    override val viewType: Int = 6

    override fun isContentSame(other: EventItem): Boolean {
        return other == this
    }

    override fun isSameItem(other: EventItem): Boolean {
        return other is SportChipsItem
    }
}
