package app.feed

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.flow.MutableStateFlow

import subscription3.Subscription

internal class SubscriptionRegistry {
    private val subscriptionsByOrigin = ConcurrentHashMap<String, MutableList<MutableStateFlow<FeedState>>>()
    private val subscriptionsByKey = ConcurrentHashMap<Subscription, MutableStateFlow<FeedState>>()

    /**
     * Returns whether or not this subscription is new
     */
    fun addSubscription(origin: String, subscription: Subscription, websocketConnected: Boolean): Boolean {
        // Make sure the origin has a list first, or the safe-call add below would silently skip
        // it.
        subscriptionsByOrigin.putIfAbsent(origin, ArrayList())
        val isNew = !subscriptionsByKey.containsKey(subscription)
        val state: FeedState = if (websocketConnected) FeedState.Connected else FeedState.NotConnected()

        // Reuse the existing state holder for this subscription if there is one
        val alternateState = subscriptionsByKey.getOrDefault(subscription, MutableStateFlow(state))

        // add the alternate state to all places
        subscriptionsByOrigin[origin]?.let { if (!it.contains(alternateState)) it.add(alternateState) }
        // Origins holding this subscription share one holder, which removeOrigin relies on when
        // counting.
        subscriptionsByKey[subscription] = alternateState

        return isNew
    }

    fun clear() {
        subscriptionsByOrigin.clear()
        subscriptionsByKey.clear()
    }

    fun getSubscriptions(origin: String): List<MutableStateFlow<FeedState>> {
        return subscriptionsByOrigin[origin] ?: emptyList()
    }

    fun getSubscriptionKeys(): List<Subscription> {
        // Copied to a list, so later map changes don't show through.
        return subscriptionsByKey.keys.toList()
    }

    fun getAllSubscriptions(): Collection<MutableStateFlow<FeedState>> {
        return subscriptionsByKey.values
    }

    fun getSubscription(subscription: Subscription): MutableStateFlow<FeedState>? {
        return subscriptionsByKey[subscription]
    }

    /**
     * Removes the origin and returns the subscriptions that were only registered under it
     */
    fun removeOrigin(origin: String): List<Subscription> {
        val result = ArrayList<Subscription>()
        getSubscriptions(origin).forEach {
            // only drop state holders that appear exactly once across all origins
            val isUnique = subscriptionsByOrigin.values.flatten().count { v -> v == it } == 1
            if (isUnique) {
                // we need to get the subscription keys and remove them
                val toRemove = subscriptionsByKey.entries.filter { e -> e.value == it }.map { e -> e.key }
                toRemove.forEach { e -> subscriptionsByKey.remove(e) }
                result.addAll(toRemove)
            }
        }
        // Removed only after the loop, since the counts above must still see this origin's list.
        subscriptionsByOrigin.remove(origin)
        return result
    }
}
