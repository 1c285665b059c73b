package app.keys

import cz.garrimex.bravovel.model.AuthKeyType

interface AuthKeyStorage {
    suspend fun saveAuthKey(type: AuthKeyType, appKey: String)
    /**
     * The stored key of this type; one is generated and stored when there is none yet.
     */
    suspend fun getAuthKey(type: AuthKeyType): String
    suspend fun getStoredAuthKey(type: AuthKeyType): String?
}
