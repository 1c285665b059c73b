/*
 * Holds a string id, or Unassigned when no id exists.
 */
package app.betting3

sealed class CollectionId {
    data class Id(val value: String) : CollectionId()
    data object Unassigned : CollectionId()
}
