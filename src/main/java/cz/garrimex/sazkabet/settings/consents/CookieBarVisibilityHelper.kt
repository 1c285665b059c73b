/*
 * Asks BravoVel whether the cookie bar should show for the current user's player id and publishes
 * the answer through the visibility flow. Each call runs on the default dispatcher, and each
 * Display result is also reported to the consent tracker.
 */
package cz.garrimex.sazkabet.settings.consents

import app.analytics2.ConsentTracker
import app.bravovel.BravoVel
import app.settings.DispatcherSet
import app.user3.UserRepository
import cz.garrimex.bravovel.model.ConsentBar
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.withContext

class CookieBarVisibilityHelper(
    private val bravoVel: BravoVel,
    private val userRepository: UserRepository,
    private val dispatchersProvider: DispatcherSet,
    private val consentTracker: ConsentTracker,
) {

    /**
     * Conflated, so send never suspends and a slow collector sees only the latest value.
     */
    private val visibilityChannel = Channel<Boolean>(Channel.CONFLATED)
    val visibility: Flow<Boolean> = visibilityChannel.receiveAsFlow()

    suspend fun checkCookieBar(visible: Boolean = false) = withContext(dispatchersProvider.defaultDispatcher) {
        val user = userRepository.getUser()
        val cookieBarConsent = bravoVel.checkConsentBar(user.playerId, visible)
        // This local shadows the parameter, which only feeds checkConsentBar; only
        // ConsentBar.Display counts as visible.
        val visible = cookieBarConsent is ConsentBar.Display
        visibilityChannel.send(visible)
        if (visible) consentTracker.trackCookieBarDisplay()
    }

}
