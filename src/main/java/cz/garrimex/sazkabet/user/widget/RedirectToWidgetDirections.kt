/*
 * Creates the navigation action for the widget redirection and packs the widget, player id and
 * session token into its arguments.
 */
package cz.garrimex.sazkabet.user.widget

import android.os.Bundle
import androidx.navigation.NavDirections
import app.user3.LeagueMenuIds

class RedirectToWidgetDirections private constructor() {

    private data class RedirectToWidgetRedirection(
        private val widget: String,
        private val playerId: String?,
        private val sessionToken: String?,
    ) : NavDirections {

        override val actionId: Int = LeagueMenuIds.redirectToWidgetRedirection

        /**
         * Builds a new Bundle on each read. Null ids are still stored under their keys, and the
         * playerId and sessionToken keys match the ones DepositRedirectionDialogArgs reads.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("widget", this.widget)
                bundle.putString("playerId", this.playerId)
                bundle.putString("sessionToken", this.sessionToken)
                return bundle
            }
    }

    companion object {

        fun create(
            widget: String,
            playerId: String?,
            sessionToken: String?,
        ): NavDirections = RedirectToWidgetRedirection(widget, playerId, sessionToken)
    }
}
