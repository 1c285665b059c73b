/*
 * Contract for labels shown with a league, plus a shared helper that turns an optional league name
 * into text.
 */
package labels

import android.content.Context
import app.text2.LeagueNameText
import cz.garrimex.sazkabet.velderio.leagues.model.LeagueName

sealed interface LeagueLabel {
    fun resolveLabel(context: Context): String

    /**
     * A null league name gives an empty string.
     */
    fun formatLeagueName(leagueName: LeagueName?, context: Context): String =
        leagueName
            ?.let { LeagueNameText(it).resolveText(context) }
            .orEmpty()
}
