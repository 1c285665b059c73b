/*
 * Sealed contract for league list rows: a view type plus identity and content comparisons.
 */
package app.league.list

sealed interface ListItem {
    val viewType: Int

    fun isSameContent(other: ListItem): Boolean
    fun isSameItem(other: ListItem): Boolean
}
