/*
 * Factory for the three navigation actions out of simple login: to the full login with
 * backPopUpTo, to the default screen with no arguments, and to registration with an optional
 * playerId and sessionToken. Each action pairs an action id from LeagueMenuIds with an argument
 * Bundle. Instances are created only through the companion, because the constructor is private.
 */
package cz.garrimex.sazkabet.user.simplelogin

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.user3.LeagueMenuIds

class SimpleLoginFragmentDirections private constructor() {
    private data class ActionSimpleLoginToLogin(val backPopUpTo: Int) : NavDirections {
        override val actionId: Int = LeagueMenuIds.actionSimpleLoginToLogin

        /**
         * A fresh Bundle is built on each access from the data class's current values.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("backPopUpTo", this.backPopUpTo)
                return result
            }
    }

    private data class ActionToRegistration(
        val playerId: String? = null,
        val sessionToken: String? = null
    ) : NavDirections {
        override val actionId: Int = LeagueMenuIds.actionToRegistration

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Null values are still stored under their keys, so the destination always finds
                // both entries present.
                result.putString("playerId", this.playerId)
                result.putString("sessionToken", this.sessionToken)
                return result
            }
    }

    companion object {
        fun actionSimpleLoginToLogin(backPopUpTo: Int): NavDirections {
            return ActionSimpleLoginToLogin(backPopUpTo = backPopUpTo)
        }

        fun actionToDefault(): NavDirections {
            return ActionOnlyNavDirections(LeagueMenuIds.actionToDefault)
        }

        /**
         * Both arguments default to null, so actionToRegistration() with no arguments yields an
         * action whose bundle holds two null strings.
         */
        fun actionToRegistration(playerId: String? = null, sessionToken: String? = null): NavDirections {
            return ActionToRegistration(playerId, sessionToken)
        }
    }
}
