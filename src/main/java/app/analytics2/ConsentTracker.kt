/*
 * Reports consent-management user actions to the screen tracker, with one public suspend method
 * per action. Each method builds a CmpEvent from an action string, a label naming where the action
 * happened, optional numbered params and an auth key from BravoVel. It then hands the event to
 * track, which sends it with no screen attached. The cookie-bar methods read the current login
 * state once to choose their label, while the settings, onboarding and notification methods use
 * fixed labels. Purposes come either from the configured consent-bar list or from the single
 * purpose passed in.
 */
package app.analytics2

import app.bravovel.BravoVel
import app.bravovel.BravoVelConfiguration
import app.tracking3.ScreenTracker
import app.user3.UserRepository
import cz.garrimex.bravovel.model.AuthKeyType
import cz.garrimex.bravovel.model.Purpose
import kotlinx.coroutines.flow.first

class ConsentTracker(
    private val tracker: ScreenTracker,
    private val configuration: BravoVelConfiguration,
    private val userRepository: UserRepository,
    private val bravoVel: BravoVel
) {

    suspend fun trackCookieBarDisplay() {
        // first() takes only the current login value and stops collecting, so the method suspends
        // until the flow emits once.
        val isLoggedIn = userRepository
            .observeIsUserLoggedIn()
            .first()
        track(
            CmpEvent(
                action = "view",
                label = CmpEvent.initActionFor(isLoggedIn),
                authenticationKey = fetchAuthKey(AuthKeyType.DEVICE)
            )
        )
    }

    suspend fun trackCookieSheetConfirm() {
        val isLoggedIn = userRepository
            .observeIsUserLoggedIn()
            .first()
        // The purposes param carries every configured consent-bar purpose, not only those the user
        // changed, and the revoke method below sends the same list.
        track(
            CmpEvent(
                action = "grantconsent",
                label = CmpEvent.initActionFor(isLoggedIn),
                params = mapOf(
                    PURPOSES_PARAM to joinPurposePaths()
                ),
                authenticationKey = fetchAuthKey(AuthKeyType.DEVICE)
            )
        )
    }

    suspend fun trackCookieSheetCancel() {
        val isLoggedIn = userRepository
            .observeIsUserLoggedIn()
            .first()
        track(
            CmpEvent(
                action = "revokeconsent",
                label = CmpEvent.initActionFor(isLoggedIn),
                params = mapOf(
                    PURPOSES_PARAM to joinPurposePaths()
                ),
                authenticationKey = fetchAuthKey(AuthKeyType.DEVICE)
            )
        )
    }

    suspend fun trackShowSettingsClicked() {
        val isLoggedIn = userRepository
            .observeIsUserLoggedIn()
            .first()
        // This value goes under param key "4", which is separate from the purposes key "1" used
        // elsewhere.
        val floatingButtonLabel = "button"
        track(
            CmpEvent(
                action = "openpreferences",
                label = CmpEvent.initActionFor(isLoggedIn),
                params = mapOf(
                    "4" to floatingButtonLabel
                ),
                authenticationKey = fetchAuthKey(AuthKeyType.DEVICE)
            )
        )
    }

    /**
     * The label is fixed to "preferences" and the login state is not read, unlike the cookie-bar
     * methods above.
     */
    suspend fun trackGrantAllConsentsInSettings() {
        track(
            CmpEvent(
                action = "grantconsent",
                label = "preferences",
                params = mapOf(
                    PURPOSES_PARAM to joinPurposePaths()
                ),
                authenticationKey = fetchAuthKey(AuthKeyType.DEVICE)
            )
        )
    }

    suspend fun trackRevokeAllConsentsInSettings() {
        track(
            CmpEvent(
                action = "revokeconsent",
                label = "preferences",
                params = mapOf(
                    PURPOSES_PARAM to joinPurposePaths()
                ),
                authenticationKey = fetchAuthKey(AuthKeyType.DEVICE)
            )
        )
    }

    /**
     * Onboarding and notification events use the GARRIMEX_BET auth key, while cookie-bar and settings
     * events use the DEVICE key.
     */
    suspend fun trackConsentInOnboarding(
        purpose: Purpose,
        consented: Boolean
    ) {
        // The action follows the flag, so consented = false sends "revokeconsent" for just the
        // given purpose.
        track(
            CmpEvent(
                action = consentAction(consented),
                label = "modal.onboarding",
                params = mapOf(
                    PURPOSES_PARAM to purpose.trackingParam
                ),
                authenticationKey = fetchAuthKey(AuthKeyType.GARRIMEX_BET)
            )
        )
    }

    suspend fun trackConsentInNotifications(
        purpose: Purpose,
        checked: Boolean
    ) {
        track(
            CmpEvent(
                action = consentAction(checked),
                label = "notifications",
                params = mapOf(
                    PURPOSES_PARAM to purpose.trackingParam
                ),
                authenticationKey = fetchAuthKey(AuthKeyType.GARRIMEX_BET)
            )
        )
    }

    /**
     * Unlike the onboarding and notification variants, this uses the DEVICE key, since the event
     * comes from the settings screen.
     */
    suspend fun trackConsentChangeInSettings(purpose: Purpose, checked: Boolean) {
        track(
            CmpEvent(
                action = consentAction(checked),
                label = "preferences",
                params = mapOf(
                    PURPOSES_PARAM to purpose.trackingParam
                ),
                authenticationKey = fetchAuthKey(AuthKeyType.DEVICE)
            )
        )
    }

    /**
     * screen = null sends the event without tying it to a screen.
     */
    private suspend fun track(event: CmpEvent) =
        tracker.trackScreen(screen = null, event = event)

    /**
     * A key is fetched for every event rather than cached, and the caller picks which key type.
     */
    private suspend fun fetchAuthKey(type: AuthKeyType) =
        bravoVel.getAppKey(type)

    /**
     * For configured purposes with paths "a" and "b", this yields "a,b", and an empty list yields
     * an empty value.
     */
    private fun joinPurposePaths() =
        configuration.consentBarPurposes.joinToString(",") { it.path }

    private fun consentAction(consented: Boolean) =
        if (consented) "grantconsent" else "revokeconsent"

    private companion object {

        /**
         * This shared key carries the purpose paths in every event that reports purposes.
         */
        private const val PURPOSES_PARAM = "1"
    }
}
