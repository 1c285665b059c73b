/*
 * Turns a league name into display text: a plain name is returned as is, while a name with country
 * is formatted through a localized string resource.
 */
package app.text2

import android.content.Context
import cz.garrimex.sazkabet.velderio.leagues.model.LeagueName

class LeagueNameText(
    private val name: LeagueName,
) {

    fun resolveText(context: Context): String {
        return when (val leagueName = name) {
            is LeagueName.Name -> leagueName.name
            is LeagueName.NameAndCountry -> context.getString(
                sportsbookres.EventTypes.leagueNameWithCountry,
                leagueName.name,
                leagueName.country,
            )
        } ?: ""
    }
}
