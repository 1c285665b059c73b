/*
 * Builds signed auth keys from a name-to-value map, skipping null values; each key is stamped with
 * the current epoch milliseconds and the configured shared secret key, then given a verification.
 */
package consent.auth

import cz.garrimex.bravovel.model.dto.AuthKey
import app.bravovel.BravoVelConfiguration
import kotlinx.datetime.Clock

class AuthKeyFactory(private val configuration: BravoVelConfiguration) {

    fun generateAuthKeys(input: Map<String, String?>): List<AuthKey> {
        return input.entries.mapNotNull(::entryToAuthKey)
    }

    private fun entryToAuthKey(entry: Map.Entry<String, String?>): AuthKey? {
        val value = entry.value ?: return null
        return createAuthKey(entry.key, value)
    }

    private fun createAuthKey(key: String, value: String): AuthKey {
        val timeStamp = Clock.System.now().toEpochMilliseconds()
        val authKey = AuthKey(key, value, timeStamp.toString(), configuration.sharedSecretKey)
        authKey.verification = computeVerification(authKey.data)
        return authKey
    }

    private fun computeVerification(data: String): String {
        // The verification is the first 32 hex characters of the HMAC-SHA256 digest, or empty when
        // the HMAC fails.
        return CryptoUtils2.hmacSha256Hex(configuration.sharedSecretValue, data)
            ?.take(32) ?: ""
    }
}
