/*
 * Holds one credential entry and builds its signing strings, serialized through AuthKeySerializer.
 * data joins fields as key:value|timestamp|sharedSecretKey, so key "uid" with a null value gives
 * "uid:null||". dataAndVerification then appends |verification.
 */
package cz.garrimex.bravovel.model.dto

import kotlinx.serialization.Serializable
import cz.garrimex.bravovel.model.AuthKeyType
import bravovel.api.AuthKeySerializer

@Serializable(with = AuthKeySerializer::class)
data class AuthKey(
    val key: String,
    val value: String? = "",
    private val timestamp: String = "",
    private val sharedSecretKey: String = "",
    var verification: String? = "",
) {
    val data: String
        get() = "$key:$value|$timestamp|$sharedSecretKey"

    val dataAndVerification: String
        get() = "$data|$verification"

    val type: AuthKeyType
        get() {
            if (key == "device") return AuthKeyType.DEVICE
            // Any key other than "device" must match some AuthKeyType key, or first throws
            // NoSuchElementException.
            return AuthKeyType.entries.first { it.key == key }
        }


    companion object {
        const val UID = "uid"
    }
}
