/*
 * Formats a goals pair through the goals_for_against string resource, passing goals for first and
 * goals against second.
 */
package display

import android.content.Context
import app.resources2.StringResources

class ScoreLabel(
    private val goalsFor: Int,
    private val goalsAgainst: Int
) : TextResolver {

    override fun resolve(context: Context): String {
        return context.getString(StringResources.goals_for_against, goalsFor, goalsAgainst)
    }
}
