/*
 * Matches pongs to pings by message id: sendPing stores a deferred under the ping's id and returns
 * it, and onPong completes and removes it.
 */
package ping

import app.messages.PongMessage
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import messaging2.PingMessage

class PingPongTracker {

    private val pendingPings = ConcurrentHashMap<Long, CompletableDeferred<PongMessage>>()

    fun cancelAll() {
        pendingPings.values.forEach { it.cancel() }
        pendingPings.clear()
    }

    fun onPong(pong: PongMessage) {
        // A pong whose id has no pending entry is ignored.
        pendingPings[pong.messageId]?.let {
            it.complete(pong)
            pendingPings.remove(pong.messageId)
        }
    }

    fun sendPing(ping: PingMessage): Deferred<PongMessage> {
        val pending = CompletableDeferred<PongMessage>()

        // A repeated message id replaces the earlier deferred, which onPong then never completes.
        pendingPings[ping.messageId] = pending

        return pending
    }
}
