package app.keys

import cz.garrimex.bravovel.model.AuthKeyType

interface AuthKeyStorage {
    suspend fun saveAuthKey(type: AuthKeyType, appKey: String)
    /**
     * Null means no key is available for this type.
     */
    suspend fun getAuthKey(type: AuthKeyType): String
    suspend fun getStoredAuthKey(type: AuthKeyType): String?
}
