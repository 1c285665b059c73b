package sn

import org.mobilenativefoundation.store.store5.StoreReadRequest

object SportsRequest {
    /**
     * A fresh read; when offlineEnabled, a failed fetch falls back to the source of truth.
     */
    fun <Key : Any> create(key: Key, offlineEnabled: Boolean): StoreReadRequest<Key> =
        StoreReadRequest.fresh(key, fallBackToSourceOfTruth = offlineEnabled)
}
