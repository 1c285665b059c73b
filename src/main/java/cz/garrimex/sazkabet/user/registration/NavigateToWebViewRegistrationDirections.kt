/*
 * Builds the navigation action that takes a player id and session token to the web-view
 * registration destination. createAction wraps both values in a private data class whose Bundle of
 * arguments is rebuilt on each read.
 */
package cz.garrimex.sazkabet.user.registration

import android.os.Bundle
import androidx.navigation.NavDirections
import app.user3.LeagueMenuIds

class NavigateToWebViewRegistrationDirections private constructor() {
    companion object {
        fun createAction(playerId: String?, sessionToken: String?):
                NavDirections = NavigateToWebViewRegistrationAction(playerId, sessionToken)
    }

    private data class NavigateToWebViewRegistrationAction(
        private val playerId: String? = null,
        private val sessionToken: String? = null
    ) : NavDirections {
        override val actionId: Int = LeagueMenuIds.navigateToWebViewRegistration

        /**
         * Both keys are always written, even when a value is null, and they match the keys that
         * the Args readers in this package look for.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("playerId", this.playerId)
                result.putString("sessionToken", this.sessionToken)
                return result
            }
    }
}
