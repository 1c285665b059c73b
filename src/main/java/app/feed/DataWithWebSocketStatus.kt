/*
 * Pairs data with a connection status, which defaults to a new NotConnected instance when none is
 * given.
 */
package app.feed

data class DataWithWebSocketStatus<T : Any>(
    val data: T,
    val status: ConnectionState = ConnectionState.NotConnected()
)
