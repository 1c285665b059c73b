/*
 * Adds the consent page's query to a URI. The query carries the player's BravoVel auth keys, the
 * configured division system code as key, and a fixed Czech locale.
 */
package cz.garrimex.sazkabet.settings.consents

import android.net.Uri
import app.bravovel.BravoVel
import app.bravovel.BravoVelConfiguration
import app.uri.UriStep
import app.user3.UserRepository

class ConsentQueries(
    private val bravoVel: BravoVel,
    private val config: BravoVelConfiguration,
    private val userRepository: UserRepository
) : UriStep {
    override suspend fun apply(builder: Uri.Builder) {
        // Suspends until the player's auth keys are loaded
        val user = userRepository.getUser()
        val authKey = bravoVel.getAuthKeys(user.playerId)

        // encodedQuery replaces any existing query and inserts authKey without escaping. For that
        // reason the appendQueryParameter calls must come after it, or their parameters would be
        // lost.
        builder.encodedQuery("authKeys=$authKey")
        builder.appendQueryParameter("key", config.app.divisionSystemCode)
        builder.appendQueryParameter("locale", "cs-CZ")
    }
}
