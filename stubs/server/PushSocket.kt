// Stand-in for the app's backend: the push websocket (/ws). It answers pings with pongs, takes
// subscribe and unsubscribe frames, and publishes the current state of each subscribed event and
// outcome, again whenever an event changes; on the player's cashout channel it publishes each
// bet's cashout offer, again whenever a bet is placed or cashed out or an event changes.
package stubs.server

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.math.BigInteger
import java.util.concurrent.CopyOnWriteArrayList

object PushSocket {
    private val sockets = CopyOnWriteArrayList<Listener>()
    private var messageId = BigInteger.ZERO

    class Listener : WebSocketListener() {
        private var socket: WebSocket? = null
        /** Subscription keys: channel code, 16 '=' and the entity id padded to ten characters. */
        val keys = mutableSetOf<String>()

        override fun onOpen(webSocket: WebSocket, response: Response) {
            socket = webSocket
            sockets += this
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            when (text.firstOrNull()) {
                // Ping "p0007" is answered by a pong whose id follows its first four characters.
                'p' -> webSocket.send("g000" + text.drop(1).trimStart('0').ifEmpty { "0" })
                'S' -> {
                    val added = parseKeys(text.drop(1), withLastId = true)
                    keys += added
                    synchronized(StubServer.state) { added.forEach { publish(it) } }
                }
                'U' -> keys -= parseKeys(text.drop(1), withLastId = false).toSet()
                // Connect frames ("C02P...") need no answer.
                else -> Unit
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
            sockets -= this
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            sockets -= this
        }

        fun close() {
            socket?.close(1001, "server stopped")
        }

        /** Sends the current state of the subscribed entity, if the data holds it. */
        fun publish(key: String) {
            if ("CASH_OUT" in key) {
                StubServer.state.bets.forEach { socket?.send(cashoutFrame(key, it)) }
                return
            }
            val channel = key.take(6)
            val id = key.takeLast(10).trimStart('0')
            val payload = payloadFor(channel, id) ?: return
            socket?.send(frame(key, channel, id, payload))
        }
    }

    /** Splits "0002<key><key>[lastId]" into its keys; cashout channels are taken whole. */
    private fun parseKeys(body: String, withLastId: Boolean): List<String> {
        val count = body.take(4).toIntOrNull() ?: return emptyList()
        val keys = body.drop(4).let { if (withLastId && it.length >= 10) it.dropLast(10) else it }
        if (keys.length == count * 32) return keys.chunked(32)
        return listOf(keys)
    }

    private fun payloadFor(channel: String, id: String): Map<String, Any?>? {
        val state = StubServer.state
        return when (channel) {
            "SEVALL", "sEVENT", "SEVENT" -> state.data.events.find { it.id == id }?.let { e ->
                mapOf(
                    "status" to if (state.ended(e)) "S" else "A",
                    "displayed" to "Y",
                    "start_time" to StubState.socketTime(state.startOf(e)),
                    "started" to if (state.started(e)) "Y" else "N",
                    "disporder" to e.order,
                    "result_conf" to if (state.ended(e)) "Y" else "N",
                )
            }
            "sSELCN", "sPRICE" -> state.data.outcomes[id]?.let { o ->
                val (num, den) = fraction(o.price)
                mapOf("lp_num" to num, "lp_den" to den, "status" to if (state.open(o)) "A" else "S", "displayed" to "Y")
            }
            else -> null
        }
    }

    /**
     * A publish frame: 'M', the subscription key (32), the message id (10, base 85, lowest digit
     * first), a separator, the subject (channel, separator, id in 9), 12 filler characters, the JSON payload.
     */
    private fun frame(key: String, channel: String, id: String, payload: Map<String, Any?>): String {
        messageId = messageId.add(BigInteger.ONE)
        val subject = channel + "=" + id.padStart(9, '0')
        return "M" + key + encode(messageId) + "=" + subject + "=".repeat(12) + Json.write(payload)
    }

    private fun encode(value: BigInteger): String {
        val base = BigInteger.valueOf(85)
        var rest = value
        val out = StringBuilder()
        repeat(10) {
            val (q, r) = rest.divideAndRemainder(base)
            out.append((r.toInt() + 33).toChar())
            rest = q
        }
        return out.toString()
    }

    /**
     * A cashout frame: the player's cashout channel as subscription key, the subject BETCSH with
     * the bet's number, and the bet's current offer (none once it is settled or an outcome closed).
     */
    private fun cashoutFrame(key: String, bet: PlacedBet): String {
        messageId = messageId.add(BigInteger.ONE)
        val number = bet.id.removePrefix("O-")
        val offer = BettingHandler.cashoutValue(bet)
        val payload = mapOf("betId" to number, "cashoutAvailable" to (offer != null), "amount" to offer)
        return "M" + key + encode(messageId) + "=" + "BETCSH=" + number.padStart(9, '0') + "=".repeat(12) + Json.write(payload)
    }

    /** Publishes the event's new state to every socket subscribed to it, and the offers it moves. */
    fun publishEvent(eventId: String) {
        val key = "SEVALL" + "=".repeat(16) + eventId.padStart(10, '0')
        synchronized(StubServer.state) { sockets.filter { key in it.keys }.forEach { it.publish(key) } }
        publishCashouts()
    }

    /** Publishes every bet's current cashout offer on the cashout channels subscribed to. */
    fun publishCashouts() {
        synchronized(StubServer.state) {
            sockets.forEach { socket -> socket.keys.filter { "CASH_OUT" in it }.forEach { socket.publish(it) } }
        }
    }

    fun closeAll() {
        sockets.forEach { it.close() }
        sockets.clear()
    }
}
