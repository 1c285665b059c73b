/*
 * Keeps a registry of per-subscription state flows grouped by origin and drives their FeedState
 * from connection events. filterSubscriptions registers subscriptions and passes on only those the
 * registry accepts, and getFlowFor combines one origin's flows into a single list. resetAll,
 * failAll and closeAll push a state into every registered flow, and failAll then clears the
 * registry. sendMessage finds the target flow on the IO dispatcher and emits the cumulative update
 * of its current value.
 */
package mivorio.websocket

import app.feed.FeedState
import app.feed.SubscriptionRegistry
import app.settings.DispatcherSet
import subscription3.Subscription
import app.websocket.PublishMessage
import app.websocket2.CumulativeUpdater
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext

class SubscriptionsHandler(private val cumulativeUpdater: CumulativeUpdater, private val dispatchersProvider: DispatcherSet) {
    private val store = SubscriptionRegistry()
    private fun forEachSubscription(block: (MutableStateFlow<FeedState>) -> Unit) =
        store.getAllSubscriptions().forEach(block)

    /**
     * Only NotConnected and Error are moved back to Connected; any other state is left as it
     * is.
     */
    private fun clearError(it: MutableStateFlow<FeedState>) {
        if (it.value is FeedState.NotConnected || it.value is FeedState.Error)
            it.value = FeedState.Connected
    }

    private fun emitFailure(throwable: Throwable, it: MutableStateFlow<FeedState>) {
        it.value = FeedState.Error(throwable)
    }

    private fun emitWarning(throwable: Throwable, it: MutableStateFlow<FeedState>) {
        it.value = FeedState.NotConnected(throwable)
    }

    fun filterSubscriptions(origin: String, subscriptions: List<Subscription>, websocketConnected: Boolean) =
        subscriptions.mapNotNull {
            // A subscription stays in the result only when addSubscription returns true; any it
            // rejects are dropped.
            if (store.addSubscription(origin, it, websocketConnected))
                it
            else
                null
        }

    fun reset() = store.clear()
    fun getAllSubscriptions() = store.getSubscriptionKeys()

    // Combines the states of all flows registered for the origin into one list
    fun getFlowFor(origin: String) = combine(store.getSubscriptions(origin)) { states ->
        states.toList()
    }

    fun resetAll() = forEachSubscription(::clearError)
    fun failAll(
        throwable: Throwable,
    ) {
        forEachSubscription {
            emitFailure(throwable, it)
        }
        // Clearing runs after the loop so every flow still registered receives the Error before
        // the registry forgets it.
        reset()
    }

    fun closeAll(throwable: Throwable) {
        forEachSubscription {
            emitWarning(throwable, it)
        }
    }

    fun getSubscriptionsFor(origin: String) = store.removeOrigin(origin)

    suspend fun sendMessage(message: PublishMessage) =
        withContext(dispatchersProvider.ioDispatcher) {
            // An unknown subscription key makes the call return null without emitting anything.
            val flow = store.getSubscription(message.subscription) ?: return@withContext null
            flow.emit(cumulativeUpdater.apply(flow.value, message))
        }
}
