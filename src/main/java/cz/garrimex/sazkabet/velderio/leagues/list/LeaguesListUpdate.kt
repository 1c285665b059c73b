/*
 * Pairs the list rows with whether they follow a filter toggle.
 */
package cz.garrimex.sazkabet.velderio.leagues.list

import app.league.list.ListItem

data class LeaguesListUpdate(
    val items: List<ListItem>,
    val isAfterToggleFilter: Boolean
)
