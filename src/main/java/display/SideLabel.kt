/*
 * Turns a team side into its localized label by picking the home or away string resource and
 * resolving it through the Context.
 */
package display

import android.content.Context
import app.resources2.StringResources
import app.stats.TeamSide

class SideLabel(
    private val side: TeamSide
) : LabelResolver {

    override fun resolveText(context: Context): String {
        // With no else branch, a new TeamSide case must be added here.
        val resId = when (side) {
            TeamSide.HOME -> StringResources.side_home
            TeamSide.AWAY -> StringResources.side_away
        }
        return context.getString(resId)
    }
}
