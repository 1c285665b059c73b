/*
 * Section header row for prematch or live events. Its identity is the section type, so toggling
 * collapse updates the same row.
 */
package eventitems

data class PrematchLiveHeaderEventItem(val type: PrematchLiveType, val isCollapsed: Boolean) : EventItem {
    override val viewType = 4

    override fun isContentSame(other: EventItem): Boolean {
        return other == this
    }

    override fun isSameItem(other: EventItem): Boolean {
        return other is PrematchLiveHeaderEventItem && other.type == type
    }

    enum class PrematchLiveType {
        PREMATCH,
        LIVE
    }
}
