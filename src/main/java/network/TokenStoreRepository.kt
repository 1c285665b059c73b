/*
 * Awaits the current Firebase messaging token and sends it, with the player id, through TokenApi,
 * and does nothing when the id is null.
 */
package network

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await

class TokenStoreRepository(private val services: TokenApi, private val messaging: FirebaseMessaging) {
    // Failures are caught and ignored.
    suspend fun registerFcmToken(playerId: String?) {
        runCatching {
            if (playerId != null) {
                val token = messaging.token.await()
                services.registerToken(playerId, token)
            }
        }
    }
}
