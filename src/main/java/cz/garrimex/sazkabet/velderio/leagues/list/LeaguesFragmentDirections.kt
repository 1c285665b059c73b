/*
 * Builds the NavDirections for the three navigation actions out of the leagues screen; only the
 * league events action carries an argument.
 */
package cz.garrimex.sazkabet.velderio.leagues.list

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import resources.R

class LeaguesFragmentDirections private constructor() {

    /**
     * Wraps the league events action so that leagueId travels with it.
     */
    private data class ActionToLeagueEvents(
        val leagueId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_toLeagueEvents

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("leagueId", this.leagueId)
                return result
            }
    }

    companion object {
        fun actionToLeagueOverview(): NavDirections =
            ActionOnlyNavDirections(R.id.action_toLeagueOverview)

        fun actionToLeagueList(): NavDirections =
            ActionOnlyNavDirections(R.id.action_toLeagueList)

        fun actionToLeagueEvents(leagueId: String): NavDirections =
            ActionToLeagueEvents(leagueId)
    }
}
