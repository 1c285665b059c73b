/*
 * Bridges a REST-backed market list to live WebSocket updates. connectToWebSockets runs the
 * caller's REST flow. For each market list, it subscribes the markets' outcomes through
 * WebSocketClient under one request id, merges each batch of feed states into the markets with
 * WebSocketToRestMapper, and pairs the result with a state from resolveConnectionState.
 * subscribeToCashoutChanges subscribes to all feeds and passes on only the first cashout state of
 * each batch. On an upstream error both flows unsubscribe their request id and end.
 */
package mivorio.websocket

import app.feed.ConnectionState
import app.feed.DataWithWebSocketStatus
import app.feed.FeedState
import app.feed.MarketData
import app.settings.DispatcherSet
import app.update.mapping.WebSocketToRestMapper
import java.io.IOException
import java.math.BigInteger
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class RestToWebSocketConnector(
    private val webSocketClient: WebSocketClient,
    private val webSocketToRestMapper: WebSocketToRestMapper,
    private val dispatchersProvider: DispatcherSet
) {
    /**
     * NotConnected is checked before Error, so a batch holding both reports the connection
     * failure, and an empty batch yields Connected. If the first matching state has no throwable,
     * an IOException is used instead.
     */
    private fun resolveConnectionState(updates: List<FeedState>): ConnectionState {
        if (!updates.all { it !is FeedState.NotConnected }) {
            return ConnectionState.NotConnected(
                throwable = findConnectionError(updates) ?: IOException("Connection error")
            )
        }

        if (!updates.all { it !is FeedState.Error }) {
            return ConnectionState.NotConnected(
                throwable = findCashoutError(updates) ?: IOException("Connection error")
            )
        }

        return ConnectionState.Connected
    }

    private fun findCashoutError(updates: List<FeedState>): Throwable? =
        updates.filterIsInstance<FeedState.Error>().firstOrNull()?.throwable

    private fun findConnectionError(updates: List<FeedState>): Throwable? =
        updates.filterIsInstance<FeedState.NotConnected>().firstOrNull()?.throwable

    private fun generateRequestId(): String = UUID.randomUUID().toString()

    fun <T : MarketData> connectToWebSockets(
        restRequest: () -> Flow<List<T>>
    ): Flow<DataWithWebSocketStatus<List<T>>> {
        // Made once per call, so every re-subscription from flatMapLatest and the unsubscribe in
        // catch use the same id.
        val requestId = generateRequestId()
        return restRequest()
            .flatMapLatest { markets ->
                if (markets.isEmpty()) {
                    // With no outcomes to subscribe, the empty list is emitted once without a
                    // connection state argument.
                    flowOf(DataWithWebSocketStatus(markets))
                } else {
                    val defaultAmount = BigInteger.ZERO
                    // Subscribes from the lowest lastMessageId, e.g. 5 and 2 give 2.
                    val amount = markets.minByOrNull { it.lastMessageId }?.lastMessageId ?: defaultAmount

                    webSocketClient.subscribe(
                        requestId,
                        markets.flatMap { it.outcomes },
                        amount
                    ).map { feedStates ->
                        val websocketConnectionState = resolveConnectionState(feedStates)

                        DataWithWebSocketStatus(
                            webSocketToRestMapper.map(markets, feedStates),
                            websocketConnectionState
                        )
                    }
                }
            }
            .catch { webSocketClient.unsubscribe(requestId) }
            .flowOn(dispatchersProvider.defaultDispatcher)
    }


    fun subscribeToCashoutChanges(): Flow<FeedState.Cashouts?> {
        val requestId = generateRequestId()
        return webSocketClient.subscribeAll(requestId)
            .onEach { resolveConnectionState(it) }
            .map {
                // A batch without a cashout state emits null rather than being skipped.
                it.filterIsInstance<FeedState.Cashouts>().firstOrNull()
            }
            .flowOn(dispatchersProvider.defaultDispatcher)
            .catch { webSocketClient.unsubscribe(requestId) }
    }
}
