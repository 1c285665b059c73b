/*
 * Records a player's consent choice for one purpose. It loads the current user and passes its
 * playerId, the purpose and the new flag to BravoVel, returning BravoVel's result.
 */
package cz.garrimex.sazkabet.settings.consents

import cz.garrimex.bravovel.model.ConsentChangeResult
import cz.garrimex.bravovel.model.Purpose
import app.settings.DispatcherSet
import kotlinx.coroutines.withContext
import app.bravovel.BravoVel
import app.user3.UserRepository

class ChangeConsentUseCase(
    private val userRepository: UserRepository,
    private val bravoVel: BravoVel,
    private val dispatchersProvider: DispatcherSet
) {

    /**
     * Both the user lookup and the BravoVel call run on the set's default dispatcher.
     */
    suspend fun change(purpose: Purpose, enabled: Boolean): ConsentChangeResult = withContext(dispatchersProvider.defaultDispatcher) {
        val user = userRepository.getUser()
        bravoVel.onConsentChanged(user.playerId, purpose, enabled)
    }
}
