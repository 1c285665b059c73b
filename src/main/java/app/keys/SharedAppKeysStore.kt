/*
 * Reads and writes per-type auth keys through the data store wrapper; getAuthKey returns the
 * stored key, or creates a random UUID string, stores it and returns it when none exists.
 */
package app.keys

import cz.garrimex.bravovel.model.AuthKeyType
import java.util.UUID

class SharedAppKeysStore(
    private val dataStoreWrapper: DataStoreWrapper,
) : AuthKeyStorage {

    override suspend fun saveAuthKey(type: AuthKeyType, appKey: String) {
        dataStoreWrapper.saveAuthKey(type, appKey)
    }

    override suspend fun getAuthKey(type: AuthKeyType): String {
        return getStoredAuthKey(type) ?: generateAndStoreAppKey(type)
    }

    override suspend fun getStoredAuthKey(type: AuthKeyType): String? {
        return dataStoreWrapper.getAuthKey(type)
    }

    /**
     * Saving before returning lets later lookups find this same key.
     */
    private suspend fun generateAndStoreAppKey(type: AuthKeyType): String =
        UUID.randomUUID().toString().also { appKey ->
            saveAuthKey(type, appKey)
        }
}
