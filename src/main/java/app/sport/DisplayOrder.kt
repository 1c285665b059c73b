/*
 * Sort position held either as a backend Long or a custom Int.
 */
package app.sport

sealed interface DisplayOrder {
    data class Backend(val value: Long) : DisplayOrder
    data class Custom(val value: Int) : DisplayOrder
}
