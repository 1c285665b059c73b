/*
 * Fetches the consent for one purpose for the current user, reading the player id from the user
 * repository and calling BravoVel on the default dispatcher.
 */
package cz.garrimex.sazkabet.settings.consents

import app.bravovel.BravoVel
import app.settings.DispatcherSet
import app.user3.UserRepository
import cz.garrimex.bravovel.model.Consent
import cz.garrimex.bravovel.model.Purpose
import kotlinx.coroutines.withContext

class FetchPurposeUseCase(
    private val userManager: UserRepository,
    private val bravoVel: BravoVel,
    private val dispatchersProvider: DispatcherSet,
) {

    suspend fun fetch(purpose: Purpose): Consent = withContext(dispatchersProvider.defaultDispatcher) {
        val user = userManager.getUser()
        bravoVel.getConsent(user.playerId, purpose)
    }

}
