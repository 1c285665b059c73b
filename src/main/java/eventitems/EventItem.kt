/*
 * Contract for list rows compared by identity and content, with an optional change payload.
 */
package eventitems

interface EventItem {
    val viewType: Int

    fun isSameItem(other: EventItem): Boolean

    fun isContentSame(other: EventItem): Boolean

    fun getChangePayload(other: EventItem): Any? = null
}
