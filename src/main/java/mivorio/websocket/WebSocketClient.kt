/*
 * Keeps one WebSocket connection shared by feed subscriptions. Outgoing frames wait in a queue
 * that a dispatch coroutine drains once the connection reports it is established, so frames queued
 * earlier go out in order. startConnection queues the auth frame and then collects connection
 * states: it starts ping-pong, routes pongs and publish frames, and turns Closed or Failure into
 * errors that the backoff retries. A separate collector reconnects and resubscribes whenever the
 * auth token changes. disconnect stops the ping, dispatch and connection jobs, then clears the
 * queue.
 */
package mivorio.websocket

import app.feed.FeedState
import app.messaging.MessageSerializer
import app.messages.PongMessage
import app.settings.DispatcherSet
import app.websocket.PublishMessage
import cashout.CashoutWebSockPayload
import brivinia.CashoutWebSockAuthenticator
import connect.ConnectMessage
import coroutines.invokePeriodically
import flow.withLinearAndExponentialBackoff
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.onEach
import messaging.Frame
import messaging2.PingMessage
import subscription3.CashoutStream
import subscription3.Subscription
import ping.PingPongTracker
import ping.PingSequence
import subscription.SubscribeMessage
import subscription2.Unsubscribe
import timber.log.Timber
import java.io.IOException
import java.math.BigInteger
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class WebSocketClient(
    private val client: FlowWebSocketClient,
    private val websocketAuthenticator: CashoutWebSockAuthenticator,
    private val subscriptionsHandler: SubscriptionsHandler,
    private val dispatchersProvider: DispatcherSet,
) {

    private var connectionJob: Job? = null
    /**
     * Latest auth payload. Its token goes into every Connect frame and its channel into
     * subscribeAll; both are null before the authenticator emits.
     */
    private var session: CashoutWebSockPayload? = null
    private var authorizationJob: Job? = null
    private var pingJob: Job? = null
    private var dispatchJob: Job? = null

    private val pingSender = PingSequence()
    private val pongReceiver = PingPongTracker()
    private val messageHandler = MessageSerializer()

    /**
     * FIFO queue, so the auth frame queued first in startConnection reaches the server before any
     * subscribe frames.
     */
    private val messageQueue: BlockingQueue<Frame> = LinkedBlockingQueue()
    /**
     * True while the dispatch loop runs; resetState clears it, which ends the loop at its next
     * check.
     */
    private val running = AtomicBoolean(false)
    /**
     * A SupervisorJob keeps one failing child from cancelling the connection, dispatch or ping
     * jobs beside it.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatchersProvider.ioDispatcher)

    private fun ensureConnected() {
        // Repeated subscribe calls reuse the active connection rather than opening another.
        if (connectionJob?.isActive == true) return
        startConnection()
    }

    private fun sendAuthMessage(authToken: String?) =
        enqueueMessage(ConnectMessage(2, authToken))

    private fun enqueueMessage(frame: Frame) = messageQueue.add(frame)

    private fun sendSubscriptions(
        subscriptions: List<Subscription>,
        lastId: BigInteger,
    ) {
        // An empty list queues nothing, so no empty subscribe frame is sent.
        if (subscriptions.isNotEmpty()) {
            enqueueMessage(SubscribeMessage(subscriptions, lastId))
        }
    }

    /**
     * Returns client.send's result, which the dispatch loop ignores.
     */
    private suspend fun sendMessage(frame: Frame): Boolean = withContext(dispatchersProvider.ioDispatcher) {
        val message = messageHandler.serialize(frame)
        client.send(message)
    }

    private fun startDispatchingMessageQueue() {
        // An active loop is kept; a finished or cancelled one is replaced.
        if (dispatchJob?.isActive == true) return
        dispatchJob?.cancel()
        dispatchJob = scope.launch {
            running.set(true)
            // poll returns null on an empty queue, so the loop keeps re-checking running and
            // isActive between frames.
            while (running.get() && isActive) {
                messageQueue.poll()?.let { sendMessage(it) }
            }
        }
    }

    private fun startPingPong() {
        pingJob?.cancel()
        // Every 30 seconds a ping with the next sequence value is sent. The pending pong is
        // registered before the frame is queued, so an early reply is not missed.
        pingJob = scope.invokePeriodically(pingInterval, scope.coroutineContext) {
            val pingMessage = PingMessage(pingSender.next())
            val pendingPong = pongReceiver.sendPing(pingMessage)
            enqueueMessage(pingMessage)
            try {
                // Without a pong within 20 seconds, every subscription fails and the client
                // disconnects.
                withTimeout(pingTimeout) { pendingPong.await() }
            } catch (error: TimeoutCancellationException) {
                subscriptionsHandler.failAll(error)
                disconnect()
            }
        }
    }

    private fun resetState() {
        running.set(false)
        // Frames not yet sent are dropped.
        messageQueue.clear()
    }

    private suspend fun handleMessage(rawMessage: ConnectionState.Message) {
        // Pongs resolve the pending ping and publish frames go to the subscriptions handler; other
        // frames are ignored.
        when (val message = messageHandler.deserialize<Frame>(rawMessage.message)) {
            is PongMessage -> pongReceiver.onPong(message)
            is PublishMessage -> subscriptionsHandler.sendMessage(message)
            else -> Unit
        }
    }

    /**
     * Queuing auth before collecting means it sits at the head of the queue when dispatch starts.
     */
    private fun startConnection() {
        // Enqueues auth message for the Connect handshake
        sendAuthMessage(session?.token)
        // On each retry, resetState empties the queue. Auth and then all known subscriptions, with
        // lastId zero, are queued again so the new connection replays them in order, and open
        // subscriptions are closed with the error. If the backoff gives up, all subscriptions fail
        // and the client disconnects.
        connectionJob = client.connectFlow().onEach { connectionState ->
            // Once the connection is established, start dispatching queued messages.
            if (connectionState.isEstablished()) {
                startDispatchingMessageQueue()
                subscriptionsHandler.resetAll()
            }
            // Closed and Failure are turned into exceptions so they end the upstream flow, which
            // the backoff below then reconnects; catch logs only what it gives up on.
            when (connectionState) {
                is ConnectionState.Closed -> throw IOException("WebSocket closed")
                is ConnectionState.Closing -> Unit
                // startPingPong cancels any previous ping job, so reconnects never run two.
                ConnectionState.Connected -> startPingPong()
                ConnectionState.Connecting -> Unit
                is ConnectionState.Failure -> throw connectionState.throwable
                is ConnectionState.Message -> handleMessage(connectionState)
            }
        }
            .withLinearAndExponentialBackoff(onRetry = {
                resetState()
                val allSubscriptions = subscriptionsHandler.getAllSubscriptions()

                // Enqueues previous or new auth message for the handshake
                // and resubscribe to all channels when connection is reestablished.
                sendAuthMessage(session?.token)
                sendSubscriptions(allSubscriptions, BigInteger.ZERO)
                subscriptionsHandler.closeAll(it)
            }, onGiveUp = {
                subscriptionsHandler.failAll(it)
                disconnect()
            })
            .catch { error -> Timber.e(error.message) }
            .let { connectionFlow ->
                scope.launch { connectionFlow.conflate().collect() }
            }
    }

    private fun initAuthorization() {
        if (authorizationJob?.isActive == true) return
        authorizationJob = scope.launch {
            websocketAuthenticator.provideAuthPayload().collect { payload ->
                // When the token changes reconnect and resubscribe to all
                // channels with the new token for connection handshake.
                if (payload?.token != session?.token) {
                    // Subscriptions are read before disconnect, because disconnect resets the
                    // handler. They are queued after ensureConnected, because disconnect clears
                    // the queue and the new auth frame must come first.
                    session = payload
                    val allSubscriptions = subscriptionsHandler.getAllSubscriptions()
                    disconnect()
                    ensureConnected()
                    sendSubscriptions(allSubscriptions, BigInteger.ZERO)
                }
            }
        }
    }

    fun subscribe(
        origin: String,
        subscriptions: List<Subscription>,
        lastId: BigInteger,
    ): Flow<List<FeedState>> {
        initAuthorization()
        ensureConnected()

        // Only subscriptions that pass the handler's filter, given the current running flag, are
        // sent.
        val filteredSubscriptions = subscriptionsHandler.filterSubscriptions(
            origin,
            subscriptions,
            running.get(),
        )
        sendSubscriptions(subscriptions = filteredSubscriptions, lastId = lastId)

        return subscriptionsHandler.getFlowFor(origin)
    }

    fun subscribeAll(origin: String): Flow<List<FeedState>> =
        subscribe(
            origin = origin,
            subscriptions = listOf(CashoutStream(session?.channel ?: "")),
            lastId = BigInteger.ZERO,
        )

    /**
     * Queued on the client scope; the returned Job lets a caller wait for the frame to be queued.
     */
    fun unsubscribe(origin: String): Job = scope.launch {
        // Sends the unsubscribe action with the subscriptions
        // associated with the given origin.
        val subscriptions = subscriptionsHandler.getSubscriptionsFor(origin)
        if (subscriptions.isNotEmpty()) {
            enqueueMessage(Unsubscribe(subscriptions))
        }
    }

    fun disconnect() {
        // Reset the ping-pong mechanism
        if (pingJob != null) {
            pongReceiver.cancelAll()
            pingJob?.cancel()
            pingJob = null
        }

        // Stop dispatching messages
        if (dispatchJob != null) {
            dispatchJob?.cancel()
            dispatchJob = null
        }

        // Close the connection and reset the subscriptions.
        if (connectionJob != null) {
            connectionJob?.cancel()
            connectionJob = null
            // The handler reset and client cancel happen only when a connection job existed;
            // resetState runs on every call.
            subscriptionsHandler.reset()
            client.cancel()
        }

        resetState()
    }

    companion object {
        /**
         * The 20-second pong timeout is shorter than this 30-second ping interval.
         */
        private val pingInterval = 30.toDuration(DurationUnit.SECONDS)
        private val pingTimeout = 20.toDuration(DurationUnit.SECONDS)
    }
}
