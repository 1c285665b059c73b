/*
 * Represents connection status as either connected, or not connected with an optional throwable.
 */
package app.feed

sealed interface ConnectionState {
    data class NotConnected(
        val throwable: Throwable? = null,
    ) : ConnectionState

    data object Connected : ConnectionState
}
