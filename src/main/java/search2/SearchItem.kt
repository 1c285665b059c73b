/*
 * Sealed contract for search list rows, limiting the row kinds to this package's implementations.
 */
package search2

sealed interface SearchItem {
    val viewType: Int

    fun isSameItem(other: SearchItem): Boolean

    /**
     * No shown row overrides this, so every change payload is null.
     */
    fun getChangePayload(other: SearchItem): Any? = null

    fun isSameType(other: SearchItem): Boolean
}
