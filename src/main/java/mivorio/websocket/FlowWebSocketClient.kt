package mivorio.websocket

import app.settings.DispatcherSet
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

/**
 * Class wrapping a [WebSocket] which communicates the status of the operations
 * to a listener.
 */
class FlowWebSocketClient(
    private val client: OkHttpClient,
    private val request: Request,
    private val dispatchersProvider: DispatcherSet
) {
    /**
     * This holds only the socket from the latest connectFlow collection, and cancel and send act
     * on that socket.
     */
    private var webSocket: WebSocket? = null

    /**
     * Cancels the websocket
     */
    fun cancel() {
        // This does nothing if connectFlow has never been collected.
        webSocket?.cancel()
    }

    /**
     * Build a websocket which exposes a [Flow] communicating the state of the connection.
     *
     * @return a Flow of [ConnectionState]
     */
    fun connectFlow(): Flow<ConnectionState> = callbackFlow {
        // Connecting is emitted before the socket is created, so collectors always see it first.
        trySend(ConnectionState.Connecting)
        // The listener is called on OkHttp's threads. trySend never suspends and drops a state if
        // the channel is closed or its buffer is full.
        val socket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                trySend(ConnectionState.Connected)
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                trySend(ConnectionState.Message(text))
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                // Binary frames are reported as Message, the same as text frames.
                trySend(ConnectionState.Message(bytes.utf8()))
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                trySend(ConnectionState.Closing(code, reason))
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                trySend(ConnectionState.Closed(code, reason))
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                trySend(ConnectionState.Failure(t))
            }
        })
        webSocket = socket
        // This keeps the flow running until the collector cancels or the channel is closed.
        awaitClose { socket.cancel() }
    }.flowOn(dispatchersProvider.ioDispatcher)

    /**
     * Function sending a message to the websocket.
     *
     * [text] Message to be sent
     * @return true if success, false if failure
     */
    suspend fun send(text: String): Boolean = withContext(dispatchersProvider.ioDispatcher) {
        // This returns false before any socket exists. OkHttp's send also returns false once the
        // socket is closing or its outgoing queue is full.
        return@withContext webSocket?.send(text) ?: false
    }
}
