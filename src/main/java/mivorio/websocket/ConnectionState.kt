package mivorio.websocket

/**
 * These are the state the connection will communicate back to the caller.
 */
sealed class ConnectionState(private val connectionEstablished: Boolean) {
    /**
     * Only Connected and Message pass true. Closing passes false, so a connection that is shutting
     * down already counts as not established.
     */
    fun isEstablished() = connectionEstablished

    /**
     * The connection is being established.
     */
    data object Connecting : ConnectionState(false)

    /**
     * Emitted when the WebSocket has been accepted by the remote peer and may begin transmitting messages.
     */
    data object Connected : ConnectionState(true)

    /**
     * a message has been received.
     */
    data class Message(val message: String) : ConnectionState(connectionEstablished = true)

    /**
     * the connection is being closed.
     * @param code is an application-defined code indicating the reason for closure.
     * @param reason is a human-readable string explaining why the connection is closing.
     */
    data class Closing(val code: Int, val reason: String) : ConnectionState(false)

    /**
     * the connection has been closed.
     * @param code is an application-defined code indicating the reason for closure.
     * @param reason is a human-readable string explaining why the connection is closed.
     */
    data class Closed(val code: Int, val reason: String) : ConnectionState(false)

    /**
     * the connection has failed.
     * @param throwable is the error that occurred.
     */
    data class Failure(val throwable: Throwable) : ConnectionState(false)
}
