/*
 * Label showing only the league name, or an empty string when the name is null.
 */
package labels

import android.content.Context
import cz.garrimex.sazkabet.velderio.leagues.model.LeagueName

class LeagueNameLabel(private val leagueName: LeagueName?) : LeagueLabel {
    override fun resolveLabel(context: Context): String = formatLeagueName(leagueName, context)
}
