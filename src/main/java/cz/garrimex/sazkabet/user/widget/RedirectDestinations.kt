/*
 * Supplies NavDirections for the redirection flow through companion factories. Two private data
 * classes put their string arguments into a Bundle under fixed keys. Deposit home and deposit
 * settings use action-only directions that carry no arguments. Because the data classes are
 * private, callers can only get them through the factories.
 */
package cz.garrimex.sazkabet.user.widget

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.user3.LeagueMenuIds

class RedirectDestinations {

    private data class RedirectToDepositRedirection(
        private val playerId: String? = null,
        private val sessionToken: String? = null,
    ) : NavDirections {

        override val actionId: Int = LeagueMenuIds.depositRedirection

        /**
         * A new Bundle is built on each read. A null playerId or sessionToken is still written as
         * a key holding null, so readers see the key as present and get null.
         */
        override val arguments: Bundle
            @SuppressLint("BundleDeprecation")
            get() {
                val result = Bundle()
                result.putString("playerId", this.playerId)
                result.putString("sessionToken", this.sessionToken)
                return result
            }
    }

    private data class RedirectToWidget(
        private val widget: String,
        private val playerId: String?,
        private val sessionToken: String?,
    ) : NavDirections {

        override val actionId: Int = LeagueMenuIds.widgetRedirection

        override val arguments: Bundle
            @SuppressLint("BundleDeprecation")
            get() {
                val result = Bundle()
                // The widget is non-null here, which the args classes below require: a missing or
                // null widget makes them throw.
                result.putString("widget", this.widget)
                result.putString("playerId", this.playerId)
                result.putString("sessionToken", this.sessionToken)
                return result
            }
    }

    companion object {
        fun toDepositRedirection(playerId: String?, sessionToken: String?): NavDirections =
            RedirectToDepositRedirection(playerId, sessionToken)

        fun toDepositHome(): NavDirections = ActionOnlyNavDirections(LeagueMenuIds.depositHome)

        fun toDepositSettings(): NavDirections = ActionOnlyNavDirections(LeagueMenuIds.depositSettings)

        fun toWidget(widget: String, playerId: String?, sessionToken: String?): NavDirections =
            RedirectToWidget(widget, playerId, sessionToken)
    }
}
