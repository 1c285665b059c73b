/*
 * Builds the navigation directions that leave the responsible-gaming tools screen. One is a plain
 * action to the gaming overview, and the other is an action to permanent exclusion that carries
 * one boolean. Only the companion's factories create them.
 */
package cz.garrimex.sazkabet.user.responsiblegamingtools

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cz.garrimex.sazkabet.R

class GarriRioToolsFragmentDirections private constructor() {
    private data class ActionToPermanentExclusion(val toPermanent: Boolean) : NavDirections {
        override val actionId: Int = R.id.actionToPermanentExclusion
        /**
         * The bundle is rebuilt on each read, with the flag stored under the key to_permanent.
         */
        override val arguments: Bundle
            get() = Bundle().apply { putBoolean("to_permanent", toPermanent) }
    }

    companion object {
        fun actionToGamingOverview(): NavDirections = ActionOnlyNavDirections(R.id.actionToGamingOverview)
        fun actionToPermanentExclusion(toPermanent: Boolean): NavDirections = ActionToPermanentExclusion(toPermanent)
    }
}
