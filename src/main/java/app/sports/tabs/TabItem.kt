/*
 * Base class of the sports tabs; each subclass supplies its own id.
 */
package app.sports.tabs

sealed class TabItem(
    val id: Long,
    open val numberOfEvents: Int?,
    open val isEndDividerVisible: Boolean
)
