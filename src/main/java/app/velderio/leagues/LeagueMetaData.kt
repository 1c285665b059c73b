/*
 * Holds a sport name and an optional league name.
 */
package app.velderio.leagues

import cz.garrimex.sazkabet.velderio.leagues.model.LeagueName

data class LeagueMetaData(
    val sportName: String,
    val leagueName: LeagueName?,
)
